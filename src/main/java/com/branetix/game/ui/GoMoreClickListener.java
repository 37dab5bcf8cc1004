/*
 * Click handler that opens the leaderboard's more popup anchored on goMoreButton and marks that
 * button selected; MorePopupDismissListener clears the selection again.
 */
package com.branetix.game.ui;

import android.view.View;

final class GoMoreClickListener
implements View.OnClickListener
{
	final LeaderboardView leaderboardView;
	
	GoMoreClickListener(LeaderboardView leaderboard)
	{
		this.leaderboardView = leaderboard;
	}
	
	@Override
	public final void onClick(View view)
	{
		
		leaderboardView.showMorePopup(leaderboardView.goMoreButton);
		leaderboardView.goMoreButton.setSelected(true);
	}
}
