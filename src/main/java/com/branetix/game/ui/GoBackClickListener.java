/*
 * Click handler that closes the leaderboard screen by finishing the LeaderboardView activity it
 * was built with.
 */
package com.branetix.game.ui;

import android.view.View;

final  class GoBackClickListener
implements View.OnClickListener
{
	final LeaderboardView leaderboardView;
	
	GoBackClickListener(LeaderboardView leaderboard)
	{
		leaderboardView = leaderboard;
	}
	
	@Override
	public final void onClick(View view)
	{
		leaderboardView.finish();
	}
}
