/*
 * Formats past Unix timestamps as short Chinese "time ago" labels, and formats millisecond
 * timestamps with a SimpleDateFormat pattern. Both getTimeAgo overloads take seconds, subtract
 * them from the current time in seconds and pass the span to buildTimeAgoText.
 */
package com.branetix.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @name DateUtils
 * @category 日期工具类
 */
public class DateUtils {
	private static String getTimeAgo(long pastSecond) { // pastSecond 过去某一时刻的时间戳（秒）
		long now = System.currentTimeMillis() / 1000;
		long secondSpan = now - pastSecond;
		return buildTimeAgoText(secondSpan);
	}

	/**
	 * timestamp is in milliseconds here, unlike the second-based getTimeAgo overloads.
	 */
	private static String formatDate(long timestamp, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date(timestamp));
	}

	public static String getTimeAgo(String pastSecondStr) {
		// A non-numeric string makes Long.valueOf throw NumberFormatException.
		long pastSecond = Long.valueOf(pastSecondStr).longValue();
		long now = System.currentTimeMillis() / 1000;
		long secondSpan = now - pastSecond;
		return buildTimeAgoText(secondSpan);
	}

	/**
	 * A future timestamp gives a negative span, which is under 60 and reads "刚刚". For example,
	 * 3700 s is 61 minutes and 1 hour, so it gives "1小时前". A span of 25 days gives weekSpan 3,
	 * "3周前", and 100 days gives "3个月前".
	 */
	private static String buildTimeAgoText(long secondSpan) {
		String timeago = "未知";
		long daySpan = secondSpan / 24 / 60 / 60;
		long hourSpan = secondSpan / 60 / 60;
		long minuteSpan = secondSpan / 60;
		if (secondSpan < 60 || (minuteSpan > 0 && minuteSpan <= 5)) { // 5分钟内返回刚刚
			timeago = "刚刚";
		} else if (minuteSpan > 5 && minuteSpan <= 60) { // 1小时内返回几分钟前
			timeago = minuteSpan + "分钟前";
		} else if (hourSpan <= 24) { // 24小时内返回几小时前
			timeago = hourSpan + "小时前";
		} else if (hourSpan > 24) {
			if (daySpan <= 30) { // 30天内返回多少天前
				if (daySpan < 7) { // 7天内返回是几天前
					timeago = daySpan + "天前";
				} else { // 否则几周前（最多返回3周前)
					long weekSpan = daySpan / 7;
					if (weekSpan > 3) {
						weekSpan = 3;
					}
					timeago = weekSpan + "周前";
				}
			} else { // 否则几个月前（最多返回3个月前）
				long monthSpan = daySpan / 30;
				if (monthSpan > 3) {
					monthSpan = 3;
				}
				timeago = monthSpan + "个月前";
			}
		}
		return timeago;
	}
}
