/*
 * Holds one cell tower's identifiers, filled in and sent by NetworkLocation's lookup.
 */
package com.branetix.util.location;

public class CellInfo {
	// GSM基站的ID
	public int cellId;

	// GSM基站的位置区域码
	public int locationAreaCode;

	// 移动国家代码（中国的为460）
	public String mobileCountryCode;

	// 移动网络号码（中国移动为00，中国联通为01）
	public String mobileNetworkCode;
	
	// 设备类型
	public String radioType;
}
