/*
 * Radio-group handler for the nearby screen's sort tabs. It maps the checked button to a
 * NearbyPlayersView tab constant in currentTab. It then reloads the list in that order when
 * online, or shows the no-network view when offline.
 */
package com.branetix.game.ui;

import android.widget.RadioGroup;

import com.branetix.R;
import com.branetix.util.YjUtils;

final class NearbyTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final NearbyPlayersView nearbyView;
	
	NearbyTabCheckListener(NearbyPlayersView nearbyPlayersView){
		this.nearbyView = nearbyPlayersView;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId){
		
		 // An id outside the three buttons keeps the previous tab, but the reload below still
		 // runs.
		 if (checkedId == R.id.yj_rb_order_score)
		      this.nearbyView.currentTab = NearbyPlayersView.TAB_ORDER_SCORE;
		 else if (checkedId == R.id.yj_rb_order_time)
		      this.nearbyView.currentTab = NearbyPlayersView.TAB_ORDER_TIME;
		 else if (checkedId == R.id.yj_rb_order_distance) 
		      this.nearbyView.currentTab = NearbyPlayersView.TAB_ORDER_DISTANCE;
		  
		 if (YjUtils.isOnline(this.nearbyView) == false) {
              this.nearbyView.setNoNetworkVisible(true);
              this.nearbyView.nearbyListView.onRefreshComplete();
         } else {
              this.nearbyView.setNoNetworkVisible(false);
              this.nearbyView.nearbyListView.setRefreshing();
              new NearbyPlayersLoadTask(this.nearbyView, LeaderboardView.currentLeaderboardId, this.nearbyView.currentTab).execute(new Void[0]);
         }
	}
}
