package com.branetix.game.ui.widget;

/**
	 * Listener to be called when a view is to be refreshed, with separate
	 * callbacks for pulling past the start and past the end of the list.
	 * 
	 */
	public interface PullToRefreshBase$OnRefreshListener2 {

		/**
		 * Called when the user has initiated a refresh by pulling past the
		 * start of the list
		 * 
		 */
		public void onPullDownToRefresh();

		/**
		 * Called when the user has initiated a refresh by pulling past the end
		 * of the list.
		 * 
		 */
		public void onPullUpToRefresh();
	}
