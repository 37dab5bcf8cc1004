/*
 * Estimates the device position from its serving GSM cell. locate reads the cell identifiers
 * through TelephonyManager into a CellInfo. queryLocation turns them into a JSON request, and
 * postRequest sends it by HTTP POST and returns the raw body. The latitude and longitude in the
 * reply then become a network-provider Location. No GSM cell, a short operator string, or a caught
 * exception while building, sending or parsing each end in null.
 */
package com.branetix.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkLocation {

	private static final String TAG = "NetworkLocation";
	/**
	 * Blocks on network I/O, which is why AsyncNetLocation calls it from a background task.
	 */
	public static Location locate(Context context) {
		TelephonyManager tm =  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getNetworkType();
		CellInfo cell = buildCellInfo(tm);
		return queryLocation(cell);
	}
	
	private static CellInfo buildCellInfo(TelephonyManager tm) {
		CellInfo cell = null;
	    // Only a GSM cell location is looked up; a CDMA one, or none, leaves the cell null.
	    CellLocation cellLocation = tm.getCellLocation();
	    GsmCellLocation location = cellLocation instanceof GsmCellLocation ? (GsmCellLocation) cellLocation : null;
	    // Operator string is MCC then MNC, e.g. "46000" gives MCC "460" and MNC "00"; with no SIM
	    // or no registered network it is shorter, and there is no cell to look up.
	    if(location != null && tm.getNetworkOperator().length() >= 5){
	    	cell = new CellInfo();
		    cell.cellId = location.getCid();
		    cell.locationAreaCode = location.getLac();
		    tm.getNetworkOperator();
		    // The length check above keeps index 5 in range, so neither substring call can throw.
		    cell.mobileNetworkCode = tm.getNetworkOperator().substring(3,5);
		    cell.mobileCountryCode = tm.getNetworkOperator().substring(0,3);
	    }


		return cell;
	}
	
	/**
	 * 根据基站信息请求经纬度
	 */
	private static Location queryLocation(CellInfo cell) {
		// Stays null when cell is null, so a missing cell sends no request and returns null.
		Location loc = null;
		try {
			// 封装请求参数
			if (cell != null){
				JSONObject holder = new JSONObject();
				holder.put("version", "1.1.0");
				holder.put("host", "maps.google.com");
				holder.put("home_mobile_country_code", cell.mobileCountryCode);
				holder.put("home_mobile_network_code", cell.mobileNetworkCode);
				holder.put("radio_type", cell.radioType);
				holder.put("request_address", true);
				// MCC 460 asks for addresses in simplified Chinese; every other country code, or a
				// null one, gets US English.
				if ("460".equals(cell.mobileCountryCode)) {
					holder.put("address_language", "zh_CN");
				} else {
					holder.put("address_language", "en_US");
				}

				// 用来构造CellTower
				JSONObject cellTower = new JSONObject();
				cellTower.put("mobile_country_code", cell.mobileCountryCode);
				cellTower.put("mobile_network_code", cell.mobileNetworkCode);
				cellTower.put("cell_id", cell.cellId);
				cellTower.put("location_area_code", cell.locationAreaCode);

				// 构造CellTower
				JSONArray array = new JSONArray();
				array.put(cellTower);

				holder.put("cell_towers", array);

				// 发起请求
				String result = postRequest(holder);

				// 接受请求结果
				JSONObject response = new JSONObject(result);
				// The reply nests the coordinates in a "location" object, whose string form is
				// parsed again; a missing key throws JSONException, caught below.
				JSONObject subObj = new JSONObject(
						response.getString("location"));

				// 构造Location
				loc = new Location(LocationManager.NETWORK_PROVIDER);
				// Coordinates are read as strings and parsed, so both numeric and quoted values in
				// the reply are accepted.
				loc.setLatitude(Double.valueOf(subObj.getString("latitude")));
				loc.setLongitude(Double.valueOf(subObj.getString("longitude")));
			}
		} catch (JSONException e) {
			Log.e(TAG, "\u57FA\u7AD9\u5B9A\u4F4DJSON\u89E3\u6790\u5F02\u5E38", e);
			// The other catches also leave loc null, since it is assigned only after parsing
			// succeeds.
			loc = null;
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG,"\u57FA\u7AD9\u5B9A\u4F4D\u4E0D\u652F\u6301\u7F16\u7801\u5F02\u5E38", e);
		} catch (ClientProtocolException e) {
			Log.e(TAG, "\u57FA\u7AD9\u5B9A\u4F4D\u534F\u8BAE\u5F02\u5E38", e);
		} catch (IOException e) {
			Log.e(TAG, "\u57FA\u7AD9\u5B9A\u4F4DIO\u5F02\u5E38", e);
		}
		return loc;
	}

	private static String postRequest(JSONObject holder) throws IOException {
		String message = holder.toString();
		Log.d(TAG, message);

		// 创建请求实体和头信息
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost("https://www.google.com/loc/json");
		// StringEntity is the declared source of the UnsupportedEncodingException that
		// queryLocation catches.
		StringEntity stringEntity = new StringEntity(message);
		post.setEntity(stringEntity);

		// 设置连接超时时间
		client.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
		// The 6000 ms limit set above covers opening the connection; no timeout for reading the
		// reply is set here.
		HttpResponse resp = client.execute(post);
		HttpEntity entity = resp.getEntity();

		BufferedReader br = new BufferedReader(new InputStreamReader(
				entity.getContent()));
		StringBuffer sb = new StringBuffer();
		// Lines are joined without separators, which keeps the JSON valid because newlines between
		// tokens are only whitespace.
		String result = br.readLine();
		while (result != null) {
			sb.append(result);
			result = br.readLine();
		}

		return sb.toString();
	}

	/**
	 * Builds the same request JSON that queryLocation builds inline, without sending it; a null
	 * cell throws NullPointerException.
	 */
	@SuppressWarnings("unused")
	private static JSONObject buildRequest(CellInfo cell) throws JSONException {
		JSONObject holder = new JSONObject();
		holder.put("version", "1.1.0");
		holder.put("host", "maps.google.com");
		holder.put("home_mobile_country_code", cell.mobileCountryCode);
		holder.put("home_mobile_network_code", cell.mobileNetworkCode);
		holder.put("radio_type", cell.radioType);
		holder.put("request_address", true);
		if ("460".equals(cell.mobileCountryCode)) {
			holder.put("address_language", "zh_CN");
		} else {
			holder.put("address_language", "en_US");
		}

		JSONObject cellTower = new JSONObject();
		cellTower.put("mobile_country_code", cell.mobileCountryCode);
		cellTower.put("mobile_network_code", cell.mobileNetworkCode);
		cellTower.put("cell_id", cell.cellId);
		cellTower.put("location_area_code", cell.locationAreaCode);

		JSONArray array = new JSONArray();
		array.put(cellTower);

		holder.put("cell_towers", array);

		return holder;
	}
}
