/*
 * Turns the user flag into its decimal string and, only while a network is up, starts a
 * StatisticsTask that sends it on a background thread.
 */
package com.branetix.analytic.request;

import android.content.Context;

import com.branetix.analytic.util.NetUtils;

/**
 * 发送统计请求
 * 
 */
public class StatisticsRequest {

	public static void reportStatistics(Context context, int isNewUser) {
		String newUid = String.valueOf(isNewUser);
		/* 如果网络可用 */
		if (NetUtils.isNetworkAvailable(context)) {
			new StatisticsTask(context).execute(new String[] { newUid });
		}
	}

}
