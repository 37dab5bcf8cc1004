/*
 * Shows the phases of a pull-to-refresh row by changing one label's text, the arrow's rotation and
 * visibility, and a spinner. pullToRefresh and releaseToRefresh turn the arrow between 0 and 180
 * degrees, refreshing hides the arrow behind the spinner, and reset restores the starting look.
 * The setters only change stored strings, which appear on the next of those calls.
 */
package com.branetix.game.ui.widget.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branetix.R;

/**
 * Header or footer row of the pull-to-refresh list: an arrow and a label while pulling, a
 * progress spinner and the refreshing label while refreshing.
 */
public class LoadingLayout extends FrameLayout {

	private final ImageView arrowImage;
	private final ProgressBar progress;
	private final TextView labelText;

	private String pullLabel;
	private String releaseLabel;
	private String refreshingLabel;

	/**
	 * Label arguments come in the order release, pull, refreshing, unlike the fields; attrs must
	 * not be null, since it is read unconditionally.
	 */
	public LoadingLayout(Context context, String releaseLabel, String pullLabel, String refreshingLabel, TypedArray attrs) {
		super(context);
		// Inflating with this as the root attaches the row's views to the frame, so the lookups
		// below search inside it.
		View header = LayoutInflater.from(context).inflate(R.layout.yj_refresh_list_header, this);
		labelText = (TextView) header.findViewById(R.id.yj_pull_to_refresh_text);
		progress = (ProgressBar) header.findViewById(R.id.yj_pull_to_refresh_progress);
		arrowImage = (ImageView) header.findViewById(R.id.yj_pull_to_refresh_image);
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		// Index 2 of YjPullToRefresh is ptrHeaderTextColor.
		if (attrs.hasValue(R.styleable.YjPullToRefresh_ptrHeaderTextColor)) {
			labelText.setTextColor(attrs.getColor(R.styleable.YjPullToRefresh_ptrHeaderTextColor, 0));
		}
		reset();
	}

	/**
	 * Only reset makes the arrow visible again and hides the spinner; calling pullToRefresh after
	 * refreshing would leave the spinner showing.
	 */
	public void reset() {
		labelText.setText(pullLabel);
		arrowImage.setRotation(0);
		arrowImage.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}

	public void releaseToRefresh() {
		labelText.setText(releaseLabel);
		arrowImage.setRotation(180);
	}

	public void pullToRefresh() {
		labelText.setText(pullLabel);
		arrowImage.setRotation(0);
	}

	public void refreshing() {
		labelText.setText(refreshingLabel);
		arrowImage.setVisibility(View.INVISIBLE);
		progress.setVisibility(View.VISIBLE);
	}

	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}
}
