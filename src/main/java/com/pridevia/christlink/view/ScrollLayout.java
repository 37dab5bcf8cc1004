/*
 * Lays children side by side, each as wide and high as the layout, and scrolls the layout itself
 * to show one of them. It takes over a touch once the drag passes the touch slop; on release,
 * speed and position pick a screen, snapToScreen starts a Scroller animation and reports the
 * screen, and computeScroll steps the scroll on each frame until the Scroller finishes. curScreen
 * is the value that layout, touch and snap code share.
 */
package com.pridevia.christlink.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A horizontal pager: each child is one screen wide; a swipe snaps to the next or previous
 * screen, and the listener hears which screen is shown.
 */
public class ScrollLayout extends ViewGroup {
	/** A fling faster than this (px/s) turns the page even when dragged less than half. */
	private static final int SNAP_VELOCITY = 600;

	public interface OnItemSelectedListener {
		void onItemSelected(int index);
	}

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int curScreen;
	private float lastMotionX;
	private boolean dragging;
	private int touchSlop;
	private OnItemSelectedListener listener;

	public ScrollLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Re-aligns only when no animation runs, so a layout pass in the middle of a snap does not
		// cut the scroll short.
		if (scroller.isFinished()) {
			scrollTo(curScreen * width, 0);
		}
	}

	/** Shows screen which at once. */
	public void setToScreen(int which) {
		curScreen = which;
		scroller.forceFinished(true);
		scrollTo(curScreen * getWidth(), 0);
	}

	/** Scrolls to screen which and tells the listener. */
	private void snapToScreen(int which) {
		// The screen is clamped to the children, and the listener hears it even when it is the
		// screen already shown.
		curScreen = Math.max(0, Math.min(which, getChildCount() - 1));
		int dx = curScreen * getWidth() - getScrollX();
		// The duration in ms equals the distance in px, so a 480 px move lasts 480 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		if (listener != null) {
			listener.onItemSelected(curScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			// A touch that lands while a snap is still animating is taken at once, so the user can
			// catch the page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastMotionX - x), 0);
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			// A positive x velocity means the finger moved right, which reveals the previous
			// screen.
			if (velocityX > SNAP_VELOCITY && curScreen > 0) {
				snapToScreen(curScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && curScreen < getChildCount() - 1) {
				snapToScreen(curScreen + 1);
			} else {
				// Otherwise the nearest screen wins: with 480 px screens, scrollX 700 gives (700 +
				// 240) / 480 = 1, and 730 gives 2.
				snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
			}
			// The tracker is given back at the end of each gesture and obtained again on the next
			// event.
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}
}
