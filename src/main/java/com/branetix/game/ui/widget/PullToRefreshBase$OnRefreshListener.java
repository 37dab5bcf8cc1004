package com.branetix.game.ui.widget;

/**
	 * Interface definition for a callback to be invoked when a view is to be
	 * refreshed.
	 */
	public interface PullToRefreshBase$OnRefreshListener {

		/**
		 * Called when the user has initaited a refresh by pulling.
		 * 
		 */
		public void onRefresh();

	}
