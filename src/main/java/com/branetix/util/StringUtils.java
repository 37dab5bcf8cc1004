/*
 * Returns "未设置" for a null or empty string, otherwise the string unchanged.
 */
package com.branetix.util;

/** 
 * @name StringUtils
 * @category 字符串工具类
 */
public class StringUtils {

	public static String valueOrUnset(String str) {
		if (str == null || "".equals(str)) {
			return "未设置";
		}
		return str;
	}
}
