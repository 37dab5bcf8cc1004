/*
 * Retry click on the nearby screen's no-network view. Once back online, it shows the refresh state
 * and loads players for the current board and tab; offline clicks do nothing.
 */
package com.branetix.game.ui;

import android.view.View;

import com.branetix.util.YjUtils;

final  class NearbyNoNetworkClickListener  implements View.OnClickListener
{
	final NearbyPlayersView nearbyView;
	
	NearbyNoNetworkClickListener(NearbyPlayersView nearbyPlayersView){
		this.nearbyView = nearbyPlayersView;
	}
	
	@Override
	public final void onClick(View view){
		
		if(YjUtils.isOnline(nearbyView)){
			 nearbyView.nearbyListView.setRefreshing();
		     new NearbyPlayersLoadTask(nearbyView, LeaderboardView.currentLeaderboardId, nearbyView.currentTab).execute(new Void[0]);
		}
		
	}
}
