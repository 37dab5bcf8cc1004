/*
 * Draws a label bitmap followed by the combo in digit bitmaps on the first line, and the best
 * combo on a second line, right-aligned to where the combo ends. setText asks for a new layout as
 * well as a redraw, because the measured width depends on how many digits each string holds. Both
 * strings must hold only '0' to '9', since each character indexes digits by its offset from '0'.
 */
package com.pridevia.christlink.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The combo label over the board: the label image and the running combo in digit images, with the
 * best combo of the level below it.
 */
public class BeatView extends View {
	private Bitmap label;
	private Bitmap[] digits;
	private String combo = "", bestCombo = "";

	public BeatView(Context context, Bitmap label, Bitmap[] digits) {
		super(context);
		this.label = label;
		this.digits = digits;
	}

	public void setText(String combo, String bestCombo) {
		this.combo = combo;
		this.bestCombo = bestCombo;
		requestLayout();
		invalidate();
	}

	private int widthOf(String number) {
		int width = 0;
		for (int i = 0; i < number.length(); i++) {
			width += digits[number.charAt(i) - '0'].getWidth();
		}
		return width;
	}

	private int digitHeight() {
		return digits[0].getHeight();
	}

	private void drawNumber(Canvas canvas, String number, int x, int y) {
		for (int i = 0; i < number.length(); i++) {
			Bitmap b = digits[number.charAt(i) - '0'];
			canvas.drawBitmap(b, x, y, null);
			x += b.getWidth();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is the wider of the two lines, taken from the images alone.
		int width = Math.max(label.getWidth() + widthOf(combo), widthOf(bestCombo));
		int height = Math.max(label.getHeight(), digitHeight()) + digitHeight();
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int lineHeight = Math.max(label.getHeight(), digitHeight());
		canvas.drawBitmap(label, 0, (lineHeight - label.getHeight()) / 2, null);
		drawNumber(canvas, combo, label.getWidth(), (lineHeight - digitHeight()) / 2);
		// The best line ends where the combo ends: with a 40 px label and 10 px digits, combo "12"
		// ends at 60 and best "345" starts at 30; a best line wider than that starts at 0.
		drawNumber(canvas, bestCombo,
				Math.max(0, label.getWidth() + widthOf(combo) - widthOf(bestCombo)), lineHeight);
	}
}
