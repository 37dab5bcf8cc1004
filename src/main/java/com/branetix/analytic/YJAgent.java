/*
 * Sends one launch report per process from an Activity's onResume: once a network is up, it reads
 * the stored user flag, reports it through StatisticsRequest, and then clears the static
 * shouldReport so later calls do nothing.
 */
package com.branetix.analytic;

import android.content.Context;
import android.util.Log;

import com.branetix.analytic.request.StatisticsRequest;
import com.branetix.analytic.util.NetUtils;
import com.branetix.analytic.util.PhoneUtils;

/**
 * 数据收集代理
 * <ul>
 * <li>{@link #onResume(Context context)}应该在每个Activity的onResume()回调中使用。
 * </ul>
 * 
 */
public class YJAgent {

	private static final String TAG = "YJAgent";

	/** 0代表新用户 */
	private static final int NEW_USER = 0;

	/** 1代表是非新用户 */
	private static final int OLD_USER = 1;

	/** 是否需要上报统计数据 */
	public static boolean shouldReport = true;

	/**
	 * 统计Activity生命周期，每个Activity的 {@code onResume()} 中调用该方法。
	 * 
	 * @param context
	 *            当前Activity上下文
	 */
	public static void onResume(Context context) {

		/* 网络是否异常 */
		if (!NetUtils.isNetworkAvailable(context)) {
			// shouldReport stays true on this path, so a later onResume with a working network
			// still sends the report.
			Log.w(TAG, "当前网络异常！");
		} else {

			if (shouldReport) {
				int isNewUser = PhoneUtils.isNewUser(context);
				/* 新用户 0 */
				if (isNewUser == NEW_USER) {
					// The report carries the flag as it was read before setNotNewUser stores 1, so
					// only the first report of an install carries 0.
					StatisticsRequest.reportStatistics(context, NEW_USER);
					/* 更改为非新用户 */
					PhoneUtils.setNotNewUser(context);
					shouldReport = false;
				} else {
					/* 标识非新用户 */
					StatisticsRequest.reportStatistics(context, OLD_USER);
					shouldReport = false;
				}
			}

		}

	}

}
