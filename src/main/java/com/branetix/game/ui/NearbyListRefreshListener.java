/*
 * Pull-to-refresh handler for the nearby list. When online, it hides the no-network view and
 * starts a NearbyPlayersLoadTask for the current board and tab. When offline, it shows that view
 * and ends the refresh spinner at once.
 */
package com.branetix.game.ui;

import com.branetix.game.ui.widget.PullToRefreshBase$OnRefreshListener;
import com.branetix.util.YjUtils;

final class NearbyListRefreshListener implements PullToRefreshBase$OnRefreshListener
{
	final NearbyPlayersView nearbyView;
	
	NearbyListRefreshListener(NearbyPlayersView nearbyPlayersView) {
		this.nearbyView = nearbyPlayersView;
	}
	
	@Override
	public final void onRefresh() {

		if (YjUtils.isOnline(nearbyView)) {
			this.nearbyView.setNoNetworkVisible(false);
			this.nearbyView.nearbyListView.setRefreshing();
			new NearbyPlayersLoadTask(this.nearbyView, LeaderboardView.currentLeaderboardId, this.nearbyView.currentTab).execute(new Void[0]);
		} else {
			this.nearbyView.setNoNetworkVisible(true);
			this.nearbyView.nearbyListView.onRefreshComplete();
		}
	}
}
