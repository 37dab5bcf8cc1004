/*
 * Runs the statistics GET off the main thread: doInBackground builds the parameter Bundle, adds
 * newUid, encodes it as a query string and sends it with a fresh DefaultHttpClient. The request
 * goes through the access point's proxy when one is set. The response status is only logged, and
 * errors are logged and dropped, so callers never learn the outcome.
 */
package com.branetix.analytic.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.branetix.analytic.bean.MobileStatisticsRequestParam;
import com.branetix.analytic.util.NetUtils;
import com.branetix.util.APNUtil;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 统计请求任务。
 * 
 */
final class StatisticsTask extends AsyncTask {

	private static final String LOG_TAG = "StatisticsRequest";

	/** 请求时编码类型 */
	private static final String ENCODING = "UTF-8";

	/** 统计数据接口 */
	private static final String STATISTICS_URL = "http://stat.api.example/statistics_mobile/log.js";

	private Context context = null;

	public StatisticsTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The array given to execute arrives here as params; the cast works because
		// StatisticsRequest passes a String[].
		sendStatistics((String[]) params);
		return null;
	}

	/**
	 * 发送统计信息。
	 * 
	 * @param param
	 *            第一个元素为newUid
	 */
	private Void sendStatistics(String... param) {
		Bundle params = MobileStatisticsRequestParam.buildRequestParams(context);
		params.putString("newUid", param[0]);
		// When the statistics.url system property is set, it replaces the built-in endpoint.
		sendGet(context, System.getProperty("statistics.url", STATISTICS_URL), params, ENCODING);
		return null;
	}

	private static void sendGet(Context context, String url, Bundle params, String encoding) {

		// For example, params {appKey=k, os=9} give url?appKey=k&os=9, in the Bundle's key order.
		// The '?' is added even when the query is empty.
		url += "?" + NetUtils.buildQuery(params, encoding);

		DefaultHttpClient httpClient = new DefaultHttpClient();

		// 如果当前接入点需要代理,配置代理
		if (APNUtil.hasProxy(context)) {
			String proxyHost = APNUtil.getProxyHost(context);
			int proxyPort = APNUtil.getProxyPort(context);
			HttpHost proxy = new HttpHost(proxyHost, proxyPort);
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}

		HttpGet httpRequest = new HttpGet(url);
		HttpResponse httpResponse;

		try {
			httpResponse = httpClient.execute(httpRequest);
			Log.i(LOG_TAG, "请求状态：" + String.valueOf(httpResponse.getStatusLine()));
		} catch (ClientProtocolException e) {
			Log.e(LOG_TAG, "URL协议或格式不正确:" + e.getMessage());
		} catch (IOException e) {
			Log.e(LOG_TAG, "读取链接时出现异常:" + e.getMessage());
		} finally {
			// Shutting down the connection manager in finally frees the client's connections
			// whether the request succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
	}

}
