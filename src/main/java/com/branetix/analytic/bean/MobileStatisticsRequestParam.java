/*
 * Gathers app and device facts from PhoneUtils into a Bundle of string query parameters for the
 * statistics GET; StatisticsTask adds newUid before NetUtils encodes the Bundle.
 */
package com.branetix.analytic.bean;

import android.content.Context;
import android.os.Bundle;

import com.branetix.analytic.util.PhoneUtils;

/**
 * 获取url地址需要的参数
 * 
 */
public class MobileStatisticsRequestParam {

	
	/**
	 * 构建并返回http请求用的参数
	 * 
	 * @param context
	 *            当前Activity的上下文
	 * @return 返回参数Bundle
	 */
	public static Bundle buildRequestParams(Context context) {

		// getAppKey throws a RuntimeException when the manifest meta-data key is missing or blank,
		// so no Bundle is returned in that case.
		String appKey = PhoneUtils.getAppKey(context);
		String versionCode = PhoneUtils.getVersionCode(context);
		String gUid = PhoneUtils.getDeviceId2(context);
		String access = PhoneUtils.getNetworkType2(context);
		String carrier = PhoneUtils.getCarrier(context);
		String device = PhoneUtils.getDeviceModel();
		String os = PhoneUtils.getOsVersion();
		String screen = PhoneUtils.getScreenResolution(context);

		Bundle params = new Bundle();
		params.putString("appKey", appKey);
		params.putString("versionCode", versionCode);
		// channelId is always the fixed string "0" and is not read from the app or device.
		params.putString("channelId", "0");

		params.putString("gUid", gUid);
		params.putString("access", access);
		params.putString("carrier", carrier);
		params.putString("device", device);
		params.putString("os", os);
		params.putString("screen", screen);

		return params;
	}
	
}
