/*
 * Static Android helpers: avatar URLs and paths built from a zero-padded uid, dp/px conversion,
 * Handler message posting, ListView sizing, connectivity and storage checks, and manifest
 * meta-data reads. getAppKey, getAppSecret and getChannel all read through getMetaData, which
 * yields null on any lookup failure. The key getters turn null or blank into unchecked exceptions,
 * while getChannel falls back to "0". The class holds no mutable state.
 */
package com.branetix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.branetix.util.exception.YJAppKeyNotFoundException;
import com.branetix.util.exception.YJAppSecretNotFoundException;
import com.branetix.util.log.YJLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YjUtils {

	/**
	 * 根据uid获取头像URL，uid为null时返回默认头像URL
	 * 
	 * @param uid
	 * @return 头像URL
	 */
	public static String getAvatarUrl(String uid) {
		String avatarUrl = "";
		// The avatar server; the setting points it elsewhere, e.g. at a stand-in.
		String avatarServer = System.getProperty("avatar.url", "http://avatars.example/ucenter/data/avatar/");
		if (uid != null) {
			String fakeuid = "";
			// Left-pads the uid with zeros to nine characters, so "12345" becomes "000012345". The
			// split below turns that into the path 000/01/23/45, and the suffix makes the file
			// 45_avatar_small.jpg.
			int zeroNum = 9 - uid.length();
			// A uid longer than nine characters is used as it is, with no padding.
			if (zeroNum >= 0) {
				for (int i = 0; i < zeroNum; i++) {
					fakeuid += "0";
				}
			}
			fakeuid += uid;
			// Splits the nine digits 3/2/2/2 into four directory levels; the order must match the
			// server's avatar layout. Digits past the ninth stay in the last part.
			String dir1 = fakeuid.substring(0, 3);
			String dir2 = fakeuid.substring(3, 5);
			String dir3 = fakeuid.substring(5, 7);
			String dir4 = fakeuid.substring(7);

			avatarUrl = avatarServer + dir1
					+ "/" + dir2 + "/" + dir3 + "/" + dir4;

			avatarUrl += "_avatar_small.jpg";
		} else {
			// A null uid gets a fixed default image directly under the server root, with no
			// directory levels.
			avatarUrl = avatarServer + "1_avatar_small.jpg";
		}
		return avatarUrl;
	}

	private static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for non-negative input: 7 dp at density
		// 1.5 is 10.5, plus 0.5 gives 11 px.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * dateStr的格式必须符合pattern。
	 * 
	 * @param dateStr
	 *            时间值
	 * @param pattern
	 *            解析日期时间字符串所用的格式
	 * @return 返回dateStr中解析到的日期时间，解析失败时返回null
	 */
	private static Date parseDate(String dateStr, String pattern) {
		Date date = null;
		// A new formatter is made on every call, so no instance is shared between threads; it
		// parses with the default locale and time zone.
		DateFormat sdf = new SimpleDateFormat(pattern);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	private static void sendMessageDelayed(Handler handler, int what,
			Object obj, int arg1, int arg2, int delayMillis) {
		// All four public fields are set so the target handler can switch on what and read obj,
		// arg1 and arg2. The delay counts from the moment of the call.
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		message.arg1 = arg1;
		message.arg2 = arg2;
		handler.sendMessageDelayed(message, delayMillis);
	}

	private static void sendMessage(Handler handler, int what, Object obj,
			int arg1, int arg2) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		message.arg1 = arg1;
		message.arg2 = arg2;
		handler.sendMessage(message);
	}

	/**
	 * 根据所有子项的高度设置ListView的高度
	 * 
	 * @param listView
	 */
	private static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			// Each row is built fresh with no recycled view, and measure(0, 0) passes UNSPECIFIED
			// specs. Each item therefore reports its natural height, whatever the list's width.
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider per gap between rows: three rows of 40 px with a 2 px divider give 2 *
		// 2 + 120 = 124 px.
		params.height = listView.getDividerHeight() * (adapter.getCount() - 1) + totalHeight;
		listView.setLayoutParams(params);
	}

	private static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dpToPx with the same rounding: 16 px at density 1.5 is 10.67, plus 0.5 gives
		// 11 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	public static boolean isOnline(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null on devices lacking that network type.
		NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}

		return false;
	}

	private static boolean isMobileConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A null NetworkInfo, as on a device without that radio, reads as not connected.
		return networkInfo != null && networkInfo.isConnected();
	}

	private static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return networkInfo != null && networkInfo.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// CONNECTING also counts as available, unlike isOnline, which requires CONNECTED. A device
		// lacking a network type has no NetworkInfo for it.
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED
				|| mobile.getState() == NetworkInfo.State.CONNECTING)) {
			return true;
		} else if (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTED
				|| wifi.getState() == NetworkInfo.State.CONNECTING)) {
			return true;
		}

		return false;
	}

	/**
	 * 对外部存储可用性进行检查
	 * 
	 * @return boolean
	 */
	private static boolean isExternalStorageMounted() {
		
		// Only MEDIA_MOUNTED counts; storage that reports MEDIA_MOUNTED_READ_ONLY gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取渠道号，未配置时返回"0"
	 * @param context
	 * @return 渠道号
	 */
	private static String getChannel(Context context) {
		// getMetaData returns null when the key is absent or the lookup fails, and hands back an
		// Integer value as its decimal string.
		String channel = getMetaData(context, CHANNEL_META_NAME);
		if (channel == null) {
			channel = "0";
		} 
		return channel;
	}
	/**
	 * 判断应用程序是否已经被安装
	 * @param context	当前activity环境
	 * @param packageName 要检测的包名
	 * @return true 已安装，false 未安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo info = null;
		try {
			// Flag 0 asks for no extra package details. An unknown package throws
			// NameNotFoundException, which is swallowed, so info stays null and the result is
			// false.
			info = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {

		}
		if (info != null) {
			return true;
		} else {
			return false;
		}
	}

	/* 检测游戏是否运行在模拟器上 */
	public static boolean isEmulator(Context context) {
		// 获取android_id
		String android_id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		boolean noAndroidId = TextUtils.isEmpty(android_id);
		// 安卓原生系统的模拟器
		boolean googleSdk = "google_sdk".equals(Build.PRODUCT);
		boolean sdkProduct = "sdk".equals(Build.PRODUCT);
		// Any one sign is enough: an empty or missing ANDROID_ID, or a Build.PRODUCT equal to
		// "google_sdk" or "sdk".
		return noAndroidId || googleSdk || sdkProduct;

	}

	/**
	 * 将流转化为byte[]，流为空或读取失败时返回null
	 * 
	 * @param in
	 * @return 读取到的字节
	 */
	private static byte[] readStream(InputStream in) {
		byte[] buf = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Closing the buffered wrapper in the finally block also closes the caller's stream, so
		// the stream is consumed and closed whether reading succeeds or not.
		BufferedInputStream bis = new BufferedInputStream(in);
		byte[] buffer = new byte[1024];
		int len = -1;
		try {

			while ((len = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			buf = bos.toByteArray();
			if (buf.length == 0) {
				buf = null;
			}
		} catch (IOException e) {
			// buf is assigned only after the loop finishes, so a read error drops any bytes
			// gathered so far and returns null.
			YJLog.e(e.getMessage());
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				YJLog.e(e.getMessage());
			}
			try {
				bis.close();
			} catch (IOException e) {
				YJLog.e(e.getMessage());
			}
		}

		return buf;
	}
	
	/**
	 * 获取AppKey
	 * @param context
	 * @return AppKey
	 */
	public static String getAppKey(Context context){
		String appkey = getMetaData(context, APP_KEY_META_NAME);
		if(appkey == null){
			throw new YJAppKeyNotFoundException("找不到AppKey!检查Manifest是否配置AppKey.");
		}else if("".equals(appkey.trim())){
			throw new YJAppKeyNotFoundException("AppKey不能为空!请检查您的配置!");
		}else{
			return appkey;			
		}
	}
	
	/**
	 * 获取AppSecret
	 * @param context
	 * @return AppSecret
	 */
	public static String getAppSecret(Context context){
		// Same two checks as getAppKey, applied to the secret's meta-data name and raising
		// YJAppSecretNotFoundException.
		String appSecret = getMetaData(context, APP_SECRET_META_NAME);
		if(appSecret == null){
			throw new YJAppSecretNotFoundException("找不到AppSecret!检查Manifest是否配置AppSecret.");
		}else if("".equals(appSecret.trim())){
			throw new YJAppSecretNotFoundException("AppSecret不能为空!请检查您的配置!");
		}else{
			return appSecret;			
		}
	}
	
	/**
	 * 读取Application下的meta-data元素的值
	 * @param context
	 * @param metaName
	 * @return metaName中的值
	 */
	private static String getMetaData(Context context, String metaName){
		String re = null;
		ApplicationInfo appInfo = null;
		try {
			// GET_META_DATA is required for ApplicationInfo.metaData to be filled in. Any failure
			// here is logged and leaves appInfo null, so the method returns null.
			appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
		} catch (Exception e) {
			YJLog.e(TAG, e.getMessage());
		}
		if(appInfo != null){
			Object value = null;
			try {
				// metaData is a Bundle that is null when the application declares no meta-data.
				// The resulting exception is caught and logged, leaving value null.
				value = appInfo.metaData.get(metaName);
			} catch (Exception e) {
				YJLog.e(TAG, "检查Manifest文件中meta-data是否配置"+metaName);
			}
			// A whole-number manifest value comes back from the Bundle as an Integer and is turned
			// into its decimal string. A missing key gives null, which the cast passes through.
			if(value instanceof Integer){
				re = String.valueOf(value);
			}else {
				re = (String)value;
			}
		}
		return re;
	}
	
	/**
	 * 对用户头像存储的路径进行格式化
	 * 
	 * @param uid
	 * @return 头像路径
	 */
	private static String formatAvatarPath(String uid) {
		String avatarPath = "";
		String fakeuid = "";
		// Same padding as getAvatarUrl: uid must be non-null, or this throws.
		int zeroNum = 9 - uid.length();
		if (zeroNum >= 0) {
			for (int i = 0; i < zeroNum; i++) {
				fakeuid += "0";
			}
		}
		fakeuid += uid;
		String dir1 = fakeuid.substring(0, 3);
		String dir2 = fakeuid.substring(3, 5);
		String dir3 = fakeuid.substring(5, 7);
		String dir4 = fakeuid.substring(7);
		// Same relative path as getAvatarUrl, without server or suffix: uid "7" pads to
		// "000000007" and becomes "000/00/00/07".
		avatarPath = dir1 + "/" + dir2 + "/" + dir3 + "/" + dir4;
		return avatarPath;
	}
	
	public static final String EXTERNAL_STORAGE_PATH = Environment
	.getExternalStorageDirectory().getAbsolutePath();

	private static final String TAG = "YjUtils";
	
	private static final String APP_KEY_META_NAME = "YJ_APPKEY";
	
	private static final String APP_SECRET_META_NAME = "YJ_APPSECRET";
	
	private static final String CHANNEL_META_NAME = "YJ_CHANNEL";
	
}
