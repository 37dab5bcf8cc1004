/*
 * Wraps android.util.Log so that all SDK output goes under one fixed tag and is dropped until
 * openLog is called; nothing here turns it off again. Each level has two forms: the message alone,
 * or a caller tag prefixed to the message as "tag:message".
 */
package com.branetix.util.log;

import android.util.Log;

/**
 * 日志相关的输出
 */
public class YJLog {
	private static final String TAG = "YJ-android-SDK";
	/**
	 * Off by default, so every method here prints nothing until openLog sets it.
	 */
	private static boolean enabled = false;

	/**
	 * 日志debug打印内容
	 * @param message
	 */
	public static void d(String message) {
		if(enabled){
			// A null message prints as "(null)"; in the tagged forms a null tag prints as "null"
			// through string concatenation.
			Log.d(TAG, (message==null?"(null)":message));
		}
	}

	/**
	 * 日志debug打印内容
	 * @param message
	 */
	public static void d(String tag,String message) {
		if(enabled){
			// The tag argument does not replace TAG; it only becomes a prefix of the message.
			Log.d(TAG, tag+":"+(message==null?"(null)":message));
		}
	}
	/**
	 * 日志error打印内容
	 * @param message
	 */
	public static void e(String message) {
		if(enabled){
			Log.e(TAG, (message==null?"(null)":message));
		}
	}
	/**
	 * 日志error打印内容
	 * @param message
	 */
	public static void e(String tag,String message) {
		if(enabled){
			Log.e(TAG, tag+":"+(message==null?"(null)":message));
		}
	}
	/**
	 * 日志info打印内容
	 * @param message
	 */
	public static void i(String message) {
		if(enabled){
			Log.i(TAG, (message==null?"(null)":message));
		}
	}
	/**
	 * 日志info打印内容
	 * @param message
	 */
	public static void i(String tag,String message) {
		if(enabled){
			Log.i(TAG, tag+":"+(message==null?"(null)":message));
		}
	}
	/**
	 * 打开日志show开关，true为开启日志
	 */
	public static void openLog(){
		enabled = true;
	}
	/**
	 * 日志verbose打印内容
	 * @param message
	 */
	public static void v(String message) {
		if(enabled){
			Log.v(TAG, (message==null?"(null)":message));
		}
	}
	/**
	 * 日志verbose打印内容
	 * @param message
	 */
	public static void v(String tag,String message) {
		if(enabled){
			Log.v(TAG, tag+":"+(message==null?"(null)":message));
		}
	}
	/**
	 * 日志warn打印内容
	 * @param message
	 */
	public static void w(String message) {
		if(enabled){
			Log.w(TAG, (message==null?"(null)":message));
		}
	}
	/**
	 * 日志warn打印内容
	 * @param message
	 */
	public static void w(String tag,String message) {
		if(enabled){
			Log.w(TAG, tag+":"+(message==null?"(null)":message));
		}
	}

}
