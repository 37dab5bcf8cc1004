/*
 * Registers off the main thread with params[0] as name and params[1] as password, returning the
 * |-split response, or null.
 */
package com.pridevia.christlink.score;

import android.os.AsyncTask;

/**
 * 注册异步任务
 */
public class RegisterTask extends AsyncTask<String, String, String[]> {

	@Override
	protected String[] doInBackground(String... params) {
		String ts = IntegralManage.getTs();
		String str = IntegralManage.register(params[0], params[1], ts);

		if (str == null) {
			return null;
		}

		return str.split("\\|");
	}

}
