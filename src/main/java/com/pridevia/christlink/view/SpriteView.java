package com.pridevia.christlink.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * One tile, stone, path piece or explosion on the board. It shows a still bitmap or cycles the
 * frames of a shared Sprite, and measures to its image so a WRAP_CONTENT tile can be touched.
 * The board cell it stands on is its point; getKey() is that cell's key in GameConfig.spriteMap.
 */
public class SpriteView extends View {
	private Point point;
	private Bitmap bitmap;
	private Sprite sprite;
	/** True for an explosion: the frames play once and the view then shows nothing. */
	private boolean once;
	private int frame;
	private boolean running;

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			// At the last frame an explosion drops its sprite and draws nothing. Any other sprite
			// loops to frame 0.
			if (frame + 1 < sprite.getFrameCount()) {
				frame++;
			} else if (once) {
				running = false;
				sprite = null;
				invalidate();
				return;
			} else {
				frame = 0;
			}
			invalidate();
			postDelayed(this, delay());
		}
	};

	public SpriteView(Context context) {
		super(context);
	}

	public void setPoint(Point point) {
		this.point = point;
	}

	public Point getPoint() {
		return point;
	}

	public String getKey() {
		// x and y are joined with no separator. Cell (3,5) gives "35".
		return point.x + "" + point.y;
	}

	/** Shows one still image (a stone). */
	public void setBitmap(Bitmap bitmap) {
		// The animation is stopped first so no queued frame runs against the replaced image.
		stopAnimation();
		this.bitmap = bitmap;
		this.sprite = null;
		requestLayout();
		invalidate();
	}

	public void setBitmaps(Sprite sprite, boolean once) {
		stopAnimation();
		this.sprite = sprite;
		this.once = once;
		this.bitmap = null;
		frame = 0;
		requestLayout();
		invalidate();
	}

	public void startAnimation() {
		// A single-frame sprite never posts. The running flag keeps the Runnable from being posted
		// twice.
		if (sprite != null && sprite.getFrameCount() > 1 && !running) {
			running = true;
			postDelayed(nextFrame, delay());
		}
	}

	/** Stops the frames where they are; the view keeps showing the current one. */
	public void stopAnimation() {
		running = false;
		removeCallbacks(nextFrame);
	}

	/** Width of the image, known before layout. */
	public int getmWidth() {
		Bitmap b = current();
		return b == null ? 0 : b.getWidth();
	}

	private int delay() {
		int ms = sprite.getFrameMs(frame);
		// A duration of 0 or less falls back to 100 ms, so the frame loop is never re-posted with
		// no delay.
		return ms > 0 ? ms : 100;
	}

	private Bitmap current() {
		return sprite != null ? sprite.getFrame(frame) : bitmap;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measurement uses frame 0 only, so later frames of another size do not change the layout.
		Bitmap b = sprite != null ? sprite.getFrame(0) : bitmap;
		setMeasuredDimension(b == null ? 0 : b.getWidth(), b == null ? 0 : b.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap b = current();
		if (b != null) {
			canvas.drawBitmap(b, 0, 0, null);
		}
	}
}
