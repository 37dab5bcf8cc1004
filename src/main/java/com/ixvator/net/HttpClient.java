package com.ixvator.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The ad module's HTTP client: android-async-http's AsyncHttpClient, one for the app.
 */
public class HttpClient extends AsyncHttpClient {

	private static HttpClient mInstance;

	/**
	 * Made on the first call; later calls get the same instance whatever context they pass.
	 */
	public static synchronized HttpClient getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new HttpClient();
		}
		return mInstance;
	}
}
