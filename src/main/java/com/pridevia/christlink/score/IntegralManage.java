/*
 * Builds requests for a remote account and leaderboard service and sends them through
 * HttpUtils.openUrl, which returns the raw response text. Login, registration, the ts value and
 * the verification image go to the login host; the token, score submission and ranking queries go
 * to the score host. The system properties score.login.url and score.site.url can replace either
 * host. Registration needs a ts from getTs, and score submission needs a token from getToken,
 * because each value is folded into the signature that request carries.
 */
package com.pridevia.christlink.score;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 积分墙管理类
 */
public class IntegralManage {

	/**
	 * Every HttpUtils call here passes this method; getCode opens its own connection and never
	 * sets it.
	 */
	private static String requestMethod = "POST";// 获取方式

	// 提交成绩域名
	private static String scoreURl = "http://score.4399.com";

	// 登录注册域名
	private static String loadURL = "https://app.my.4399.com";

	// 合作者appid
	private static String appid = "YOUR_APP_ID";

	// 合作者密钥
	private static String secret = "YOUR_APP_SECRET";

	// 版本号
	private static String ver = "1";

	/**
	 * 登录接口
	 * 
	 * @param arg_un
	 *            :用户名
	 * @param arg_pw
	 *            :密码
	 * @return
	 */
	public static String login(String arg_un, String arg_pw) {
		Bundle bundle = new Bundle();

		String method = "User.CheckLogin"; // 接口名

		bundle.putString("method", method); // 接口具体名称
		bundle.putString("arg_un", arg_un); // 用户名
		bundle.putString("arg_pw", arg_pw); // 密码

		// The host is the score.login.url system property when it is set, else loadURL; the
		// response comes back unparsed.
		return HttpUtils.openUrl(System.getProperty("score.login.url", loadURL)
				+ "/openapi.php", requestMethod, bundle, null);
	}

	/**
	 * 提交成绩接口
	 * 
	 * @param game_id
	 *            :游戏id
	 * @param uid
	 *            :用户id
	 * @param username
	 *            :用户名
	 * @param score
	 *            :成绩
	 * @param token
	 *            :凭证
	 * @return
	 */
	public static String submitScore(String game_id, String uid,
			String username, String score, String token) {
		Bundle bundle = new Bundle();

		bundle.putString("game_id", game_id); // 游戏id
		bundle.putString("uid", uid); // 用户id
		bundle.putString("username", username); // 用户名
		bundle.putString("score", score); // 成绩

		// game_key is the characters from index 4 up to 20 of a double MD5 over the game id,
		// placed before and after a fixed string, so the same game id always gives the same key.
		String game_key = MD5.md5s(MD5.md5s(game_id
				+ "LPislKLodlLKKOSNlSDOAADLKADJAOADALAklsd" + game_id))
				.substring(4, 20);
		// verify is a triple MD5 over fixed text, game_key, score, game_id and token joined in
		// this order; changing any part or the order changes the value.
		String verify = MD5.md5s(MD5.md5s(MD5.md5s("SDALPlsldlnSLWPElsdslSE"
				+ game_key + score + game_id + token + "PKslsO")));

		bundle.putString("game_key", game_key); // game_key 游戏签权key
		bundle.putString("verify", verify); // verify 校验码
		bundle.putString("token", token); // token 凭证

		return HttpUtils.openUrl(System.getProperty("score.site.url", scoreURl)
				+ "/api_score_add_new.php", requestMethod, bundle, null);
	}

	/**
	 * 获取凭证接口
	 * 
	 * @return
	 */
	public static String getToken() {
		// Sends no parameters; the caller strips a prefix from the response before using it as the
		// token.
		return HttpUtils.openUrl(System.getProperty("score.site.url", scoreURl)
				+ "/get_token.php", requestMethod, null, null);
	}

	/**
	 * 游戏排行榜查询接口
	 * 
	 * @param game_id
	 *            :游戏id
	 * @param type
	 *            :查询类型
	 * @return
	 */
	public static String checkList(String game_id, String type) {
		Bundle bundle = new Bundle();

		bundle.putString("game_id", game_id); // 游戏id
		bundle.putString("type", type); // 查询类型
		// userid is always sent, as an empty string.
		bundle.putString("userid", ""); // userid 默认空

		return HttpUtils.openUrl(System.getProperty("score.site.url", scoreURl)
				+ "/api_top_score.php", requestMethod, bundle, null);
	}

	/**
	 * 获得验证码接口
	 * 
	 * @return
	 */
	public static Bitmap getCode() {
		Bitmap bitmap = null;

		// The method goes in the query string because this request bypasses HttpUtils and sends no
		// body.
		String code_url = System.getProperty("score.login.url", loadURL)
				+ "/openapi.php?method=Common.GetCode";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(code_url)
					.openConnection();
			// Only the read timeout is set; the connect timeout keeps its default.
			conn.setReadTimeout(10000);
			InputStream inStream = conn.getInputStream();

			int n = 0;
			// Reads the whole body into memory 256 bytes at a time; the buffer grows past its 3 KB
			// start if needed.
			ByteArrayOutputStream out = new ByteArrayOutputStream(3 * 1024);
			byte[] tmp = new byte[256];
			while (-1 != (n = inStream.read(tmp))) {
				out.write(tmp, 0, n);
			}
			byte[] in = out.toByteArray();
			int k = in.length;
			// An empty body leaves bitmap null, and decodeByteArray also returns null for bytes it
			// cannot decode, so callers must handle null.
			if (k > 0) {
				bitmap = BitmapFactory.decodeByteArray(in, 0, k);
			}
		} catch (MalformedURLException e) {
			// Errors are only printed, so any failure returns null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 获取ts变量接口
	 * 
	 * @return
	 */
	public static String getTs() {
		Bundle bundle = new Bundle();

		bundle.putString("method", "User.GetLoggedUser");

		String str = HttpUtils.openUrl(System.getProperty("score.login.url", loadURL)
				+ "/openapi.php", requestMethod, bundle, null);
		if (str != null) {
			// The response is split on |, and ts is the fifth field: "a|b|c|d|T" gives T.
			String s[] = str.split("\\|");
			return s[4];
		} else {
			return null;
		}
	}

	/**
	 * 注册接口
	 * 
	 * @param username
	 *            :用户名
	 * @param pwd
	 *            :密码
	 * @param ts
	 *            :getTs接口返回的参数
	 * @return
	 */
	public static String register(String username, String pwd, String ts) {
		String email = "";// 邮箱可不输入,直接传入空
		String checkCode = "";// 验证码也可不输入,传入空
		Bundle bundle = new Bundle();

		String method = "User.Register"; // 接口方法
		// key is an MD5 of appid, method, ver, ts and secret joined with &, so each fresh ts gives
		// a different key.
		String key = MD5.md5s(appid + "&" + method + "&" + ver + "&" + ts + "&"
				+ secret);

		bundle.putString("v", ver); // 版本号
		bundle.putString("method", method); // 接口名称
		bundle.putString("ts", ts); // getTs接口返回的参数
		bundle.putString("key", key); // key
		bundle.putString("arg_un", username); // 用户名
		bundle.putString("arg_pw", pwd); // 密码
		// The confirm field gets the same password, so the two always match.
		bundle.putString("arg_cp", pwd); // 重复密码
		bundle.putString("arg_mail", email); // 电子邮箱
		bundle.putString("arg_cc", checkCode); // 验证码

		// Unlike the other calls, this one posts to open2.php and passes gb2312 as openUrl's last
		// argument instead of null.
		return HttpUtils.openUrl(System.getProperty("score.login.url", loadURL)
				+ "/open2.php", requestMethod, bundle, "gb2312");
	}
}
