/*
 * Classifies the device's active network from Android's ConnectivityManager and from the preferred
 * APN row of the telephony carriers provider. getNetType is the core step: it picks one of the
 * TYPE_ constants from the network type name or from the prefix of the lowercased extra info. The
 * other methods turn that type into an APN name, a byte code, a proxy flag or a proxy host. The
 * proxy host, proxy port and port string helpers each read one column from the first row of the
 * same preferred APN query and close the cursor on every path.
 */
package com.branetix.util;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

/** 
 * @name APNUtil
 * @category 网络APN工具类
 */
public class APNUtil {
	/**
	 * Each TYPE_ value is a distinct power of two, but the shown code only compares them with ==
	 * and never combines or masks them.
	 */
	private final static int TYPE_CMWAP = 0x01;
	private final static int TYPE_WIFI = 0x02;
	private final static int TYPE_CMNET = 0x04;
	private final static int TYPE_UNINET = 0x08; // 8
	private final static int TYPE_UNIWAP = 0x10; // 16
	private final static int TYPE_NET = 0x20; // 32
	private final static int TYPE_WAP = 0x40; // 64
	private final static int TYPE_NONE = 0x80; // 128
	private final static int TYPE_CTNET = 0x100;
	private final static int TYPE_CTWAP = 0x200;
	private final static int TYPE_3GWAP = 0x400;
	public final static int TYPE_3GNET = 0x800;

	public final static String WIFI = "wifi";
	public final static String CMWAP = "cmwap";
	public final static String CMNET = "cmnet";
	public final static String UNIWAP = "uniwap";
	public final static String UNINET = "uninet";
	public final static String WAP = "wap";
	public final static String NET = "net";
	public final static String CTWAP = "ctwap";
	public final static String CTNET = "ctnet";
	public final static String NONE = "none";

	public final static String APN_COLUMN = "apn";
	public final static String PROXY_COLUMN = "proxy";
	public final static String PORT_COLUMN = "port";

	/**
	 * Sequential byte codes for the same networks; CODE_OTHER stands for TYPE_NONE.
	 */
	public final static byte CODE_OTHER = 0;
	public final static byte CODE_CMNET = 1;
	public final static byte CODE_CMWAP = 2;
	public final static byte CODE_WIFI = 3;
	public final static byte CODE_UNINET = 4; // 8
	public final static byte CODE_UNIWAP = 5; // 16
	public final static byte CODE_NET = 6; // 32
	public final static byte CODE_WAP = 7; // 64
	public final static byte CODE_CTNET = 8;
	public final static byte CODE_CTWAP = 9;
	public final static byte CODE_3GWAP = 10;
	public final static byte CODE_3GNET = 11;

	private static final String TAG = APNUtil.class.getSimpleName();
	/**
	 * Preferred APN row of the telephony carriers provider; every query in this class reads only
	 * its first row.
	 */
	private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Takes the name from the detected type for the nine named types. The 3G types and TYPE_NONE
	 * fall back to the apn column of the preferred APN row, and a missing row or a null or empty
	 * value gives "none". For example, WiFi gives "wifi" without querying the provider.
	 */
	private static String getApnName(Context context) {
		String apnName = null;
		int netType = getNetType(context);
		if (netType == TYPE_WIFI) {
			apnName = WIFI;
		} else if (netType == TYPE_CMWAP) {
			apnName = CMWAP;
		} else if (netType == TYPE_CMNET) {
			apnName = CMNET;
		} else if (netType == TYPE_UNIWAP) {
			apnName = UNIWAP;
		} else if (netType == TYPE_UNINET) {
			apnName = UNINET;
		} else if (netType == TYPE_WAP) {
			apnName = WAP;
		} else if (netType == TYPE_NET) {
			apnName = NET;
		} else if (netType == TYPE_CTWAP) {
			apnName = CTWAP;
		} else if (netType == TYPE_CTNET) {
			apnName = CTNET;
		} else {
			Cursor c = context.getContentResolver()
					.query(PREFERRED_APN_URI, null, null, null, null);
			c.moveToFirst();
			if (!c.isAfterLast()) {
				apnName = c.getString(c.getColumnIndex(APN_COLUMN));
				c.close();
			} else {
				c.close();
				apnName = null;
			}
			if (apnName == null || apnName.length() == 0) {
				apnName = NONE;
			}
		}
		return apnName;
	}

	/**
	 * True only for the five WAP-style types (cmwap, uniwap, wap, ctwap and 3gwap); WiFi, every
	 * net type and no network give false.
	 */
	public static boolean hasProxy(Context context) {
		boolean res = false;
		int netType = getNetType(context);
		Log.d(TAG, "netType:" + netType);
		if (netType == TYPE_CMWAP || netType == TYPE_UNIWAP || netType == TYPE_WAP
				|| netType == TYPE_CTWAP || netType == TYPE_3GWAP) {
			res = true;
		}
		return res;
	}

	/**
	 * Returns the preferred APN's apn column, or null when the provider has no row.
	 */
	private static String queryApn(Context context) {
		String apn = null;
		Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			apn = c.getString(c.getColumnIndex(APN_COLUMN));
			c.close();
		} else {
			c.close();
		}
		return apn;
	}

	/**
	 * Maps a TYPE_ flag to its sequential code, for example TYPE_UNIWAP (0x10) to CODE_UNIWAP (5);
	 * TYPE_NONE falls through to CODE_OTHER.
	 */
	private static byte getNetTypeCode(Context context) {
		byte apnType = CODE_OTHER;
		int netType = getNetType(context);
		if (netType == TYPE_WIFI) {
			apnType = CODE_WIFI;
		} else if (netType == TYPE_CMWAP) {
			apnType = CODE_CMWAP;
		} else if (netType == TYPE_CMNET) {
			apnType = CODE_CMNET;
		} else if (netType == TYPE_UNIWAP) {
			apnType = CODE_UNIWAP;
		} else if (netType == TYPE_UNINET) {
			apnType = CODE_UNINET;
		} else if (netType == TYPE_WAP) {
			apnType = CODE_WAP;
		} else if (netType == TYPE_NET) {
			apnType = CODE_NET;
		} else if (netType == TYPE_CTWAP) {
			apnType = CODE_CTWAP;
		} else if (netType == TYPE_CTNET) {
			apnType = CODE_CTNET;
		} else if (netType == TYPE_3GWAP) {
			apnType = CODE_3GWAP;
		} else if (netType == TYPE_3GNET) {
			apnType = CODE_3GNET;
		}
		return apnType;
	}

	private static int getNetType(Context context) {
		int type = TYPE_NONE;
		String proxyHost = "";
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both yield TYPE_NONE.
		if (cm == null) {
			return TYPE_NONE;
		}
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo == null) {
			return TYPE_NONE;
		}
		String type_name = networkInfo.getTypeName();
		Log.d(TAG, "typeName:" + type_name);
		// WiFi is decided from the type name alone; other networks are classified by the APN text
		// in their extra info.
		if (type_name.toUpperCase().equals("WIFI")) {
			type = TYPE_WIFI;
		} else if (networkInfo.getExtraInfo() != null) {
			// Extra info is lowercased before matching, so the prefixes compare
			// case-insensitively. A network with no extra info stays TYPE_NONE.
			String extra_info = networkInfo.getExtraInfo().toLowerCase();
			Log.d(TAG, "extraInfo:" + extra_info);
			// The first matching prefix wins, checked in this order; extra info that matches no
			// prefix leaves the type as TYPE_NONE.
			if (extra_info.startsWith(CMWAP)) {
				type = TYPE_CMWAP;
			} else if (extra_info.startsWith(CMNET) || extra_info.startsWith("epc.tmobile.com")) {
				type = TYPE_CMNET;
			} else if (extra_info.startsWith(UNIWAP)) {
				type = TYPE_UNIWAP;
			} else if (extra_info.startsWith(UNINET)) {
				type = TYPE_UNINET;
			} else if (extra_info.startsWith(WAP)) {
				type = TYPE_WAP;
			} else if (extra_info.startsWith(NET)) {
				type = TYPE_NET;
			} else if (extra_info.startsWith(CTWAP)) {
				type = TYPE_CTWAP;
			} else if (extra_info.startsWith(CTNET)) {
				type = TYPE_CTNET;
			} else if (extra_info.startsWith("3gwap")) {
				type = TYPE_3GWAP;
			} else if (extra_info.startsWith("3gnet")) {
				type = TYPE_3GNET;
			} else if (extra_info.startsWith("#777")) {
				// 有代理时视为ctwap，否则为ctnet
				proxyHost = getProxyHost(context);
				// This prefix is the one case that also queries the provider, through
				// getProxyHost, on every classification.
				if (proxyHost != null && proxyHost.length() > 0) {
					type = TYPE_CTWAP;
				} else {
					type = TYPE_CTNET;
				}
			}
		}
		return type;
	}

	/**
	 * Converts the type to a code and back again, which lands on the same TYPE_ value (TYPE_NONE
	 * stays TYPE_NONE by way of CODE_OTHER). cmwap, uniwap and 3gwap get one fixed proxy address
	 * and ctwap gets another. Every other type, WiFi included, reads the proxy column of the
	 * preferred APN row, which can be null.
	 */
	private static String getProxyIp(Context context) {
		int netType = TYPE_NONE;
		String proxyHost = "";
		int netTypeCode = getNetTypeCode(context);
		if (netTypeCode == CODE_WIFI) {
			netType = TYPE_WIFI;
		} else if (netTypeCode == CODE_CMWAP) {
			netType = TYPE_CMWAP;
		} else if (netTypeCode == CODE_CMNET) {
			netType = TYPE_CMNET;
		} else if (netTypeCode == CODE_UNIWAP) {
			netType = TYPE_UNIWAP;
		} else if (netTypeCode == CODE_UNINET) {
			netType = TYPE_UNINET;
		} else if (netTypeCode == CODE_WAP) {
			netType = TYPE_WAP;
		} else if (netTypeCode == CODE_NET) {
			netType = TYPE_NET;
		} else if (netTypeCode == CODE_CTWAP) {
			netType = TYPE_CTWAP;
		} else if (netTypeCode == CODE_CTNET) {
			netType = TYPE_CTNET;
		} else if (netTypeCode == CODE_3GWAP) {
			netType = TYPE_3GWAP;
		} else if (netTypeCode == CODE_3GNET) {
			netType = TYPE_3GNET;
		}
		if (netType == TYPE_CMWAP || netType == TYPE_UNIWAP
				|| netType == TYPE_3GWAP) {
			proxyHost = "10.0.0.172";
		} else if (netType == TYPE_CTWAP) { // 电信wap使用10.0.0.200
			proxyHost = "10.0.0.200";
		} else {
			proxyHost = getProxyHost(context);
		}
		return proxyHost;
	}

	/**
	 * Proxy column of the first preferred APN row, or null when the provider has no row.
	 */
	public static String getProxyHost(Context context) {
		String proxyHost = null;
		Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			proxyHost = c.getString(c.getColumnIndex(PROXY_COLUMN));
			c.close();
		} else {
			c.close();
		}
		return proxyHost;
	}

	/**
	 * Port column as text; a missing row or a null column gives "80".
	 */
	private static String getPortString(Context context) {
		String portString = null;
		Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			portString = c.getString(c.getColumnIndex(PORT_COLUMN));
			if (portString == null) {
				c.close();
				portString = "80";
			}
			c.close();
		} else {
			c.close();
			portString = "80";
		}
		return portString;
	}

	/**
	 * Port column read as an int, or -1 when the provider has no row.
	 */
	public static int getProxyPort(Context context) {

		int port = -1;
		Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			port = c.getInt(c.getColumnIndex(PORT_COLUMN));
			c.close();
		} else {
			c.close();
			port = -1;
		}
		return port;
	}

}
