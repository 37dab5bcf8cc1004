/*
 * One static helper that hashes a string and prints each digest byte as two hex digits.
 */
package com.pridevia.christlink.score;

import java.security.MessageDigest;

/**
 * MD5 摘要工具类
 */
public class MD5 {

	/**
	 * 取字符串(UTF-8)的 MD5 摘要
	 * 
	 * @param str
	 * @return 32 位小写十六进制串
	 */
	public static String md5s(String str) {
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				// Masking gives an int from 0 to 255, so byte 0x0f prints as 0f and every byte
				// takes exactly two digits.
				sb.append(String.format("%02x", b[i] & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
