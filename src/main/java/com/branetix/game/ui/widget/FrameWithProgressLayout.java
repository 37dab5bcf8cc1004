package com.branetix.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.branetix.R;

public class FrameWithProgressLayout extends FrameLayout {

	private FrameWithProgressLayout(Context context) {
		super(context);
	}

	public FrameWithProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrameWithProgressLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * After the normal layout, the first child with id yj_progress_panel_ll is laid out again over
	 * this view's whole area. Later matches are not moved.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int childCount = getChildCount();
		
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getId() == R.id.yj_progress_panel_ll) {
				child.layout(0, 0, r - l, b - t);
				break;
			}
		}
	}
}
