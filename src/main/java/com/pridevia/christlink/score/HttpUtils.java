/*
 * Sends a form request and returns the body as text, and splits score replies into a Score.
 * openUrl url-encodes the bundle into key=value pairs joined by &, writes them as the request
 * body, and gives null for a non-200 status or any exception; getScore and getListScore then take
 * that text apart line by line.
 */
package com.pridevia.christlink.score;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 网络请求与积分站点应答解析类
 * 
 * 成绩应答(提交成绩、排行榜查询):第一行为提示信息,其后每行一条记录
 * "名次|玩家|地区|分数"。
 */
public class HttpUtils {

	/**
	 * 以表单方式请求 url
	 * 
	 * @param url
	 * @param method
	 *            :请求方式(POST)
	 * @param params
	 *            :表单参数,可为 null
	 * @param charset
	 *            :表单与应答的字符集,null 为 UTF-8
	 * @return 应答内容,失败返回 null
	 */
	public static String openUrl(String url, String method, Bundle params,
			String charset) {
		if (charset == null) {
			charset = "UTF-8";
		}
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (String key : params.keySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// Each value is read with getString, and both key and value are encoded in the
					// chosen charset.
					form.append(URLEncoder.encode(key, charset)).append('=')
							.append(URLEncoder.encode(params.getString(key), charset));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod(method);
			// Enabling output makes the connection send the form as the request body.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + charset);
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes(charset));
			out.close();
			// Any status other than 200, redirects included, gives null just like a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] tmp = new byte[1024];
			int n;
			while ((n = in.read(tmp)) != -1) {
				body.write(tmp, 0, n);
			}
			in.close();
			// The body is decoded only after all bytes have arrived, in the same charset as the
			// form.
			return new String(body.toByteArray(), charset);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解析提交成绩的应答:提示信息与前几名
	 */
	public static Score getScore(String str) {
		String[] lines = str.split("\n");
		// The count is every line after the first: "msg\n1|a|b|90\n2|c|d|80" gives 2 records.
		Score s = new Score(lines.length - 1);
		s.message = lines[0];
		for (int i = 0; i < s.count; i++) {
			// Limit -1 keeps trailing empty fields, so "3|a||" still splits into four parts.
			String[] f = lines[i + 1].split("\\|", -1);
			s.mask[i] = f[0];
			s.player[i] = f[1];
			s.area[i] = f[2];
			s.score[i] = f[3];
		}
		return s;
	}

	/**
	 * 解析排行榜查询的应答,格式同提交成绩的应答
	 */
	public static Score getListScore(String str) {
		return getScore(str);
	}
}
