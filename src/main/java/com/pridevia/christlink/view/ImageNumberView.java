/*
 * Lays out a string as a row of bitmaps, one for each character that imageOf maps, once
 * setMyBitmap has supplied them. Measuring and drawing skip the same unmapped characters, so the
 * measured width matches the drawn width.
 */
package com.pridevia.christlink.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a number with digit images: '0'-'9' draw bitmap [digit], '/' draws [10] when 11 bitmaps
 * are given.
 */
public class ImageNumberView extends View {
	private Bitmap[] myBitmap;
	private String text = "";

	public ImageNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMyBitmap(Bitmap[] myBitmap) {
		this.myBitmap = myBitmap;
		requestLayout();
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		requestLayout();
		invalidate();
	}

	/** The image of character c, or null when there is none. */
	private Bitmap imageOf(char c) {
		if (myBitmap == null) {
			return null;
		}
		if (c >= '0' && c <= '9') {
			return myBitmap[c - '0'];
		}
		// With only ten bitmaps the slash has no image and is skipped, so "12/30" draws as "1230".
		if (c == '/' && myBitmap.length > 10) {
			return myBitmap[10];
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0, height = 0;
		for (int i = 0; i < text.length(); i++) {
			Bitmap b = imageOf(text.charAt(i));
			if (b != null) {
				width += b.getWidth();
				height = Math.max(height, b.getHeight());
			}
		}
		// The content size plus padding goes through resolveSize so the parent's limits can cap
		// it; with no bitmaps set, only the padding is measured.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int x = getPaddingLeft();
		for (int i = 0; i < text.length(); i++) {
			Bitmap b = imageOf(text.charAt(i));
			if (b != null) {
				canvas.drawBitmap(b, x, getPaddingTop(), null);
				x += b.getWidth();
			}
		}
	}
}
