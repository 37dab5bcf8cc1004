/*
 * An ImageView shown as its own window: the caller adds it with the params from getLayoutParams,
 * and updateViewPosition then moves it by rewriting their x and y.
 */
package com.ixvator.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * 自定义可随意移动的FloatView
 */
public class FloatView extends ImageView {

	private WindowManager wm;
	/**
	 * An in-app window sized to its content that takes no focus, so key input goes to the window
	 * behind; translucent allows transparent pixels.
	 */
	private WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
	@SuppressWarnings("unused")
	private Activity mContxt;
	private float x;
	private float y;
	private float startX;
	private float startY;

	public FloatView(Activity context) {
		super(context);
		wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		mContxt = context;
	}

	/**
	 * 移动到屏幕指定位置
	 */
	public void updateViewPosition(int x, int y) {
		wmlp.x = x;
		wmlp.y = y;
		// The view must already be added to the window manager, or updateViewLayout throws.
		wm.updateViewLayout(this, wmlp);
	}

	public WindowManager.LayoutParams getLayoutParams() {
		return wmlp;
	}

	public WindowManager getWindowManager() {
		return wm;
	}

}
