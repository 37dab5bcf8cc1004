/*
 * Handles taps on the two items of the leaderboard's more popup, then dismisses the popup. The
 * first item launches a fixed app package, or opens a fixed web page when that package is not
 * installed. The second item opens NearbyPlayersView.
 */
package com.branetix.game.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branetix.R;
import com.branetix.util.YjUtils;

final class LeaderboardMoreItemClickListener implements View.OnClickListener
{
    final LeaderboardView leaderboardView;
    /**
     * Kept as a field and reassigned by whichever branch runs, just before startActivity.
     */
    Intent intent;

    LeaderboardMoreItemClickListener(LeaderboardView leaderboard)
    {
        leaderboardView = leaderboard;        
    }
    
	@Override
	public final void onClick(View view)
	{
		  // Only these two ids are handled; a tap on any other view leaves the popup open.
		  if (view.getId() == R.id.yj_more_item_one) {
	            if (YjUtils.isPackageInstalled(this.leaderboardView, "com.m4399.gamecenter")) {
	                intent = this.leaderboardView.getPackageManager().getLaunchIntentForPackage("com.m4399.gamecenter");
	                this.leaderboardView.startActivity(intent);
	            } else {
	                Uri uri = Uri.parse("http://gamecenter.example");
	                intent = new Intent(Intent.ACTION_VIEW, uri);
	                this.leaderboardView.startActivity(intent);
	            }
	            this.leaderboardView.morePopup.dismiss();
	        } else if (view.getId() == R.id.yj_more_item_two) {
	     
	            intent = new Intent();
	            intent.setClass(this.leaderboardView, NearbyPlayersView.class);
	            this.leaderboardView.startActivity(intent);
	            this.leaderboardView.morePopup.dismiss();
	        }	
	}
}
