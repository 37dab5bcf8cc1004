package com.branetix.game.ui.widget;

/**
	 * Interface definition for a callback to be invoked when the last item in
	 * the list is visible.
	 * 
	 */
	public interface PullToRefreshBase$OnLastItemVisibleListener {

		/**
		 * Called when the last item is visible.
		 * 
		 */
		public void onLastItemVisible();

	}
