/*
 * Wraps one ProgressDialog bound to the given Context: createProgressDialog builds and shows a
 * spinner, and disProgressDialog dismisses it, so create must run first.
 */
package com.pridevia.christlink.score;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度对话框管理类
 */
public class ProgressDialogManage {

	private Context context;
	private ProgressDialog pd;

	public ProgressDialogManage(Context context) {
		this.context = context;
	}

	public void createProgressDialog(String title, String msg) {
		// Each call replaces pd, so only the latest dialog can be dismissed.
		pd = new ProgressDialog(context);
		if (title != null) {
			pd.setTitle(title);
		}
		pd.setMessage(msg);
		pd.setIndeterminate(true);// 设置ProgressDialog 是否为不明确
		pd.setCancelable(true);// 设置ProgressDialog 标题进度条是否可以通过点击Back键取消
		pd.show();// 设置一个ProgressDialog显示信息
	}

	public void disProgressDialog() {
		pd.dismiss();// 结束掉进度条对话框
	}
}
