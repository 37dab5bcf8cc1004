/*
 * Reads the app, device and network facts sent with each statistics report, and keeps the new-user
 * flag in a private SharedPreferences file. isNewUser and setNotNewUser share the same file and
 * key: an absent key reads as 0 (new user), and setNotNewUser writes 1. getAppKey reads a manifest
 * meta-data value through getMetaData and rejects a missing or blank one.
 */
package com.branetix.analytic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

/**
 * 硬件信息的封装
 * <ul>
 * <li>{@link #getOsVersion()}获取OS版本</li>
 * <li>{@link #getDeviceId2(Context context)}获取设备deviceId</li>
 * <li>{@link #getDeviceModel()}获取设备型号</li>
 * <li>{@link #getVersionCode(Context context)}获取应用的版本号</li>
 * <li>{@link #getScreenResolution(Context context)}获得手机屏幕分辨率</li>
 * <li>{@link #getCarrier(Context context)}获取运营商信息</li>
 * <li>{@link #getNetworkType2(Context context)}确定网络类型2G还是3G</li>
 * <li>{@link #getAppKey(Context context)}获取manifest文件中配置的appkey</li>
 * </ul>
 * 
 */
public class PhoneUtils {

	private static final String TAG = "PhoneUtils";

	/** 声明SharedPreferences对应的xml名字，位于data/data包下/shared_prefs文件夹 */
	private static final String SHARED_PREFS_NAME = "com.youjia";

	/** 保存是否为非新用户的1/0 */
	private static final String KEY_IS_NEW_USER = "isNewUser";

	/**
	 * 从Manifest文件中获取appkey对应的key，方便配置。
	 */
	private static final String META_APP_KEY_NAME = "YJ_APPKEY";

	/**
	 * 获取手机OS版本
	 * 
	 * @return 返回OS系统版本
	 */
	public static String getOsVersion() {
		// Returns the release string shown to users, not the SDK integer.
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机的imei，就是获取DeviceId
	 * 
	 * @param context
	 *            当前Activity上下文
	 * @return 返回手机deviceId
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId;
		try {
			deviceId = tm.getDeviceId();
		} catch (SecurityException e) {
			// API 29+ refuses the device id to apps: the Android id stands in.
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// A null from either source is returned as an empty string, so the Bundle value is never
		// null.
		return deviceId == null ? "" : deviceId;
	}

	/**
	 * 查找Manifest文件中meta-data指定的NAME。
	 * 
	 * @param key
	 *            Value值对应的Key
	 * @param context
	 *            上下文
	 * @return 返回指定的 name
	 */
	private static String getMetaData(Context context, String key) {

		/* 从应用信息中附加数据 */
		ApplicationInfo appInfo = null;
		// A lookup failure is logged and leaves appInfo null, which the next check turns into a
		// null result.
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Could not read the name in the manifest file.", e);
		}

		Object value = null;

		if (appInfo == null || appInfo.metaData == null) {
			return null;
		}

		try {
			// get returns the raw value of any type, so a numeric appkey in the manifest is turned
			// into its string form below.
			value = appInfo.metaData.get(key);
		} catch (Exception e) {
			Log.e(TAG, "检查Manifest文件中meta-data是否配置" + key);
		}

		return value == null ? null : value.toString();

	}

	/**
	 * Build.BRAND获取手机品牌
	 * 
	 * @return 返回手机品牌和型号
	 */
	public static String getDeviceModel() {
		// Brand and model are joined by one space, so brand "Acme" and model "X1" give "Acme X1".
		return android.os.Build.BRAND + " " + android.os.Build.MODEL;
	}

	/**
	 * 获取应用的版本号。
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 返回 versionCode
	 */
	public static String getVersionCode(Context context) {
		String versionCode = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// versionCode is the manifest integer, so 12 becomes "12". Any failure is logged and
			// leaves the empty string.
			versionCode = String.valueOf(packageInfo.versionCode);
			if (versionCode == null || versionCode.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	/**
	 * 获得手机屏幕分辨率。
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 格式像：480*800，1200*1920
	 */
	public static String getScreenResolution(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// The sizes follow the current orientation, so a 480x800 portrait screen reports "800*480"
		// in landscape.
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		return new StringBuilder(String.valueOf(width)).append("*").append(height).toString();
	}

	/**
	 * 获取运营商信息
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 返回的是运营商名
	 */
	public static String getCarrier(Context context) {
		String carrier = "";
		TelephonyManager telManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		String subscriberId;
		try {
			subscriberId = telManager.getSubscriberId();
		} catch (SecurityException e) {
			// Refused to apps since API 29, as the device id.
			subscriberId = null;
		}
		// A null subscriber id, including the refused case, returns the empty carrier.
		if (subscriberId == null) {
			return carrier;
		}
		// Four fixed prefixes map to fixed names, two of them to the same name. Any other id falls
		// back to the operator name the network reports.
		if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
			carrier = "中国移动";
		} else if (subscriberId.startsWith("46001")) {
			carrier = "中国联通";
		} else if (subscriberId.startsWith("46003")) {
			carrier = "中国电信";
		} else {
			/* 当前运营商名称 */
			carrier = telManager.getNetworkOperatorName();
		}

		return carrier;
	}

	/**
	 * 确定网络类型 2G,3G,WIFI
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 返回的网络类型
	 */
	public static String getNetworkType2(Context context) {
		// getActiveNetworkInfo is used without a null check, so this expects an active network;
		// StatisticsRequest checks for one before the task is started.
		String typeName = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo().getTypeName();
		String networkType = "未知网络";

		/* 如果是wifi形式获取 */
		if (typeName.equals("WIFI")) {
			networkType = typeName;
		} else {
			/* 通过获取手机制式判断 */
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			int type;
			try {
				type = telephonyManager.getNetworkType();
			} catch (SecurityException e) {
				// Refused without the READ_PHONE_STATE grant since API 30.
				type = TelephonyManager.NETWORK_TYPE_UNKNOWN;
			}
			// Only the listed types are mapped. LTE, unknown and refused types keep the default
			// label, which means unknown network.
			switch (type) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:

				networkType = "2G";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:

				networkType = "3G";
				break;
			default:
				break;
			}
		}

		return networkType;
	}

	/**
	 * 设置为非新用户
	 * 
	 * @param context
	 *            当前的Activity上下文
	 */
	public static void setNotNewUser(Context context) {

		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		Editor sharedPrefsEditor = sharedPrefs.edit();

		// This writes 1 under the key that isNewUser reads. commit stores it before returning, so
		// the next isNewUser call returns 1.
		sharedPrefsEditor.putInt(KEY_IS_NEW_USER, 1);
		sharedPrefsEditor.commit();
	}

	/***
	 * 判断是否为新用户
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 返回0为新用户，非0为非新用户
	 */
	public static int isNewUser(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		// An absent key defaults to 0, so a fresh install or cleared app data reads as a new user.
		return sharedPrefs.getInt(KEY_IS_NEW_USER, 0);
	}

	/**
	 * 获取manifest文件中配置的appkey。
	 * 
	 * @param context
	 *            当前的Activity上下文
	 * @return 返回 AppKey
	 */
	public static String getAppKey(Context context) {
		String value = getMetaData(context, META_APP_KEY_NAME);
		// A value of only whitespace counts as missing. The exception propagates through
		// buildRequestParams into the background task.
		if (value == null || "".equals(value.trim())) {
			throw new RuntimeException("manifest的meta为配置appkey");
		}
		return value;
	}
}
