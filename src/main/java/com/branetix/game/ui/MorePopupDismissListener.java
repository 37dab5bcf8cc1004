/*
 * Runs when the more popup closes and clears the selected state that GoMoreClickListener set on
 * goMoreButton.
 */
package com.branetix.game.ui;

import android.widget.PopupWindow;

final  class MorePopupDismissListener
implements PopupWindow.OnDismissListener
{
	final LeaderboardView leaderboardView;
	
	MorePopupDismissListener(LeaderboardView leaderboard){
		this.leaderboardView = leaderboard;
	}
	
	@Override
	public final void onDismiss(){
		    leaderboardView.goMoreButton.setSelected(false);
	}
}
