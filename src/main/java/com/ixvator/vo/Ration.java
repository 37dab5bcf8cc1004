/*
 * Holds the data for one ad entry and orders entries by type alone, lower values first; toString
 * lists every field.
 */
package com.ixvator.vo;

import android.graphics.drawable.Drawable;

public class Ration implements Comparable<Ration> {
	public String aid; // 广告主ID
	public String cid; // 广告ID
	public String title = ""; // 标题
	public String link; // 点击跳转地址
	public Drawable image; // 图片
	public String imageLink; // 图片链接地址
	public String dcs_domain; // 合作方统计域名
	public int cycleTime = 3; // 图片轮换周期时间
	public int type = 0; // 优先级
	/**
	 * 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours.
	 */
	public int expireTimeout = 2 * 60 * 60 * 1000; // 缓存超时，单位：毫秒
	
	@Override
	public int compareTo(Ration another) {
		// Compares rather than subtracts, so extreme type values cannot overflow; equal types
		// return 0 whatever the other fields hold.
		if (this.type < another.type) {
			return -1;
		} else if (this.type > another.type) {
			return 1;
		}
		return 0;
	}

	@Override
	public String toString() {
		return "Ration [aid=" + aid + ", cid=" + cid + ", title=" + title + ", link=" + link + ", image=" + image + ", imageLink=" + imageLink + ", dcs_domain=" + dcs_domain + ", cycleTime=" + cycleTime + ", type=" + type + ", expireTimeout=" + expireTimeout + "]";
	}
}
