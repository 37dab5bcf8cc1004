/*
 * Retry click on the leaderboard's no-network view. Once online again, it swaps that view for the
 * pager and rebuilds the pages through setupPages; offline clicks change nothing.
 */
package com.branetix.game.ui;

import android.view.View;

import com.branetix.util.YjUtils;

final class NoNetworkRetryClickListener implements View.OnClickListener
{
    final LeaderboardView leaderboardView;

    NoNetworkRetryClickListener(LeaderboardView leaderboard)
    {
        this.leaderboardView = leaderboard;
    }

    @Override
    public final void onClick(View view)
    {
        if (YjUtils.isOnline(this.leaderboardView) == true){
        	 leaderboardView.noNetworkView.setVisibility(View.GONE);
			 leaderboardView.viewPager.setVisibility(View.VISIBLE);

            this.leaderboardView.setupPages();
        }
    }
}
