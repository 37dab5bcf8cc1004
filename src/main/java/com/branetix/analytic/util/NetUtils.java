/*
 * Holds the network helpers shared by the statistics code: a URL query builder for Bundles, and a
 * connectivity check that treats either a connected Wi-Fi or a connected mobile network as
 * available.
 */
package com.branetix.analytic.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 封装统计服务器交互方法
 * 
 */
public class NetUtils {

	/**
	 * 将所有参数按照URL的要求编码。
	 * 
	 * @param params
	 *            请求的参数
	 * @param encoding
	 *            编码类型
	 * @return 返回编码后的字符串
	 */
	public static String buildQuery(Bundle params, String encoding) {
		// A null Bundle gives an empty query string.
		if (params != null) {
			boolean first = true; // 是否是第一个，第一个不需要加&号
			StringBuilder query = new StringBuilder();
			for (String key : params.keySet()) {
				if (first) {
					first = false;
				} else {
					query.append("&");
				}
				try {
					// Both key and value are form-encoded with the given charset, so a space
					// becomes '+'. On an unsupported charset that pair is left out.
					query.append(URLEncoder.encode(key, encoding)).append("=")
							.append(URLEncoder.encode(params.getString(key), encoding));
				} catch (UnsupportedEncodingException e) {
				}
			}
			return query.toString();
		} else {
			return "";
		}
	}

	/**
	 * 判断当前网络是否可用
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 如果返回<code>true</code>说明网络可用，否则说明不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Wi-Fi is checked first, and mobile only when Wi-Fi is not connected. Other network types
		// do not count as available.
		return isWifiConnected(context) || isMobileConnected(context);
	}

	/**
	 * 判断WiFi是否可用，依据ConnectivityManager的TYPE_WIFI
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 如果返回<code>true</code>说明WiFi是可用状态，否则不可用
	 */
	private static boolean isWifiConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A device without this network type returns null info, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * 判断Mobile是否可用，依据ConnectivityManager的TYPE_MOBILE
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 如果返回<code>true</code>说明Mobile是可用状态，否则不可用
	 */
	private static boolean isMobileConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// This has the same null handling as the Wi-Fi check, applied to the mobile type.
		return info != null && info.isConnected();
	}

}
