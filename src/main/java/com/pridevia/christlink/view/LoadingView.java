/*
 * Draws up to three dots from left to right, each followed by a gap one dot wide.
 */
package com.pridevia.christlink.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash's "loading" dots: up to three dot images in a row, length of them shown.
 */
public class LoadingView extends View {
	private static final int DOTS = 3;
	private Bitmap dot;
	private int length;

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBitmap(Bitmap dot) {
		this.dot = dot;
		requestLayout();
		invalidate();
	}

	/** How many dots show, 0 to 3. */
	public void setLength(int length) {
		this.length = length;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Room for all three dots and gaps is always kept: an 8 px dot gives 48 px, with dots
		// drawn at 0, 16 and 32, so setLength only needs a redraw.
		int w = dot == null ? 0 : dot.getWidth() * 2 * DOTS;
		int h = dot == null ? 0 : dot.getHeight();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (dot == null) {
			return;
		}
		for (int i = 0; i < length; i++) {
			canvas.drawBitmap(dot, dot.getWidth() * 2 * i, 0, null);
		}
	}
}
