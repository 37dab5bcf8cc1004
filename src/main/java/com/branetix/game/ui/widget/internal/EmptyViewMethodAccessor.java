package com.branetix.game.ui.widget.internal;

import android.view.View;

/**
 * Lets PullToRefreshAdapterViewBase reach the list's own empty-view handling while the list routes
 * its public setEmptyView to the pull-to-refresh wrapper.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Calls the list's own setEmptyView.
	 */
	public void setEmptyViewInternal(View emptyView);

	/**
	 * The public setter callers use. Implementations pass it to the pull-to-refresh wrapper, not
	 * to the list itself.
	 */
	public void setEmptyView(View emptyView);
}
