/*
 * Dialog that shows a given layout in a given theme and sizes its window from dimensions in
 * density-independent units. It multiplies them by the screen density and centres the window.
 * Without explicit sizes it uses 160 by 120.
 */
package com.branetix.game.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 按屏幕密度设置尺寸的对话框
 * 
 */
public class CustomerDialog extends Dialog {
	/**
	 * 默认宽度
	 */
	private static int defaultWidth = 160;
	/**
	 * 默认高度
	 */
	private static int defaultHeight = 120;

	private CustomerDialog(Context context, int layout, int style) {
		this(context, defaultWidth, defaultHeight, layout, style);
	}

	private CustomerDialog(Context context, int width, int height, int layout, int style) {
		super(context, style);
		// set content
		setContentView(layout);

		// set window params 设置对话框属性
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		float density = getDensity(context);
		// Example: 160 by 120 at density 1.5 gives 240 by 180 pixels; the int cast drops any
		// fraction.
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	/**
	 * 获取当前屏幕密度
	 */
	private static float getDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}

	@Override
	public void show() {
		super.show();
	}
}
