package com.pridevia.christlink.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time bar: progress counts the ticks used, so the bar shows what is left of max, and a
 * running figure at the bar's end steps one frame per tick. The bars are {frame, time left, time
 * left when a fifth or less remains}.
 */
public class TimeView extends View {
	private Bitmap[] bars;
	private Bitmap[] frames;
	private int max = 1;
	private int progress;

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBitmap(Bitmap[] bars, Bitmap[] frames) {
		this.bars = bars;
		this.frames = frames;
		requestLayout();
		invalidate();
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height fits the taller of the bar and the runner. frames must be set along with
		// bars.
		int height = bars == null ? 0 : Math.max(bars[0].getHeight(), frames[0].getHeight());
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bars == null) {
			return;
		}
		// The runner steps one frame per tick and wraps. With 4 frames, progress 6 shows frame 2.
		Bitmap runner = frames[progress % frames.length];
		int barLeft = runner.getWidth() / 2;
		// Half the runner's width is kept free at each end, so it stays inside the view when the
		// bar is full or empty.
		int barWidth = getWidth() - runner.getWidth();
		int barTop = (getHeight() - bars[0].getHeight()) / 2;
		// This is clamped at 0, so progress past max shows an empty bar. max must not be 0.
		int left = Math.max(0, max - progress);
		// For example, width 200, max 60 and progress 15 leave 45 ticks, which fill 150 px.
		int fillWidth = barWidth * left / max;
		canvas.drawBitmap(bars[0], null,
				new Rect(barLeft, barTop, barLeft + barWidth, barTop + bars[0].getHeight()), null);
		// With max 60, the fill switches to bars[2] at 12 or fewer ticks left.
		Bitmap fill = left * 5 <= max ? bars[2] : bars[1];
		canvas.drawBitmap(fill, null,
				new Rect(barLeft, barTop, barLeft + fillWidth, barTop + bars[0].getHeight()), null);
		canvas.drawBitmap(runner, barLeft + fillWidth - runner.getWidth() / 2,
				(getHeight() - runner.getHeight()) / 2, null);
	}
}
