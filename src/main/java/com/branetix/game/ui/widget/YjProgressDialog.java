/*
 * Dialog with no title that shows a spinning progress indicator above a white message, in a
 * fixed-size box centered on screen. onCreate reads the message once when it builds the content,
 * so setMessage must be called before the dialog is first shown; later calls leave the displayed
 * text unchanged. onCreate builds a vertical, centered layout, sets it as content, and then sizes
 * the window by converting dp to pixels.
 */
package com.branetix.game.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branetix.R;

public class YjProgressDialog extends Dialog {
	private LinearLayout container;
	private CharSequence message;

	/**
	 * Window size in density-independent pixels, turned into pixels for the current screen in
	 * applyWindowAttributes.
	 */
	private static final int DIALOG_WIDTH_DP = 180;
	private static final int DIALOG_HEIGHT_DP = 140;

	public YjProgressDialog(Context context) {
		super(context);
	}

	public final void setMessage(CharSequence message) {
		this.message = message;
	}

	/**
	 * 创建Dialog的内容并设置窗口属性
	 */
	private void setupContent() {
		// Repeats onCreate's content and window setup. It can only work before any content is set,
		// because the window refuses feature requests after setContentView.
		this.container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);

		// 去除dialog的title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// 布局中各组件居中显示
		container.setGravity(Gravity.CENTER);

		// ProgressBar
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ProgressBar pb = new ProgressBar(getContext());
		pb.setLayoutParams(lp);
		pb.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.yj_progressbar_custom));
		container.addView(pb);

		// Tips
		TextView tv = new TextView(getContext());
		tv.setText(message);
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tv.setPadding(0, 20, 0, 0);
		tv.setLayoutParams(lp1);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(16f);
		tv.setTextColor(android.graphics.Color.WHITE);
		container.addView(tv);

		setContentView(container);

		applyWindowAttributes(getContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature request below must come before setContentView; the window rejects
		// feature requests once content is set.
		super.onCreate(savedInstanceState);
		
		// 设置Dialog的内容
		this.container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);

		// 去除dialog的title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// 布局中各组件居中显示
		container.setGravity(Gravity.CENTER);

		// ProgressBar
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ProgressBar pb = new ProgressBar(getContext());
		pb.setLayoutParams(lp);
		pb.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.yj_progressbar_custom));
		container.addView(pb);

		// Tips
		TextView tv = new TextView(getContext());
		tv.setText(message);
		FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 20 is raw pixels of space between the spinner and the text.
		tv.setPadding(0, 20, 0, 0);
		tv.setLayoutParams(lp1);
		tv.setGravity(Gravity.CENTER);
		// 16 is in scaled pixels, the TextView's default unit.
		tv.setTextSize(16f);
		tv.setTextColor(android.graphics.Color.WHITE);
		container.addView(tv);

		setContentView(container);

		applyWindowAttributes(getContext());
	}

	/**
	 * 设置Dialog的一些相关属性
	 * 
	 * @param ctx
	 */
	private void applyWindowAttributes(Context ctx) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		// This drawable replaces the window's default dialog background.
		window.setBackgroundDrawableResource(R.drawable.yj_progress_bg);

		final float scale = getDensity(ctx);
		// Adding .5f before the int cast rounds to the nearest pixel. At density 1.33125, 180 dp
		// is 239.625; adding .5 gives 240.125, which casts to 240, where plain truncation would
		// give 239.
		params.width = (int) ((DIALOG_WIDTH_DP * scale) + .5f);
		params.height = (int) ((DIALOG_HEIGHT_DP * scale) + .5f);
		params.gravity = Gravity.CENTER;

		// The changed width, height and gravity only take effect once they are written back to the
		// window.
		window.setAttributes(params);
	}

	private static float getDensity(Context ctx) {
		// Scale factor from dp to pixels, 1.0 on a baseline 160 dpi screen.
		return ctx.getResources().getDisplayMetrics().density;
	}
}
