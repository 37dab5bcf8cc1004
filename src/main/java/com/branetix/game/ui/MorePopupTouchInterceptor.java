/*
 * Touch listener for the more popup that closes it on touches outside its window and leaves every
 * other event unhandled.
 */
package com.branetix.game.ui;

import android.view.MotionEvent;
import android.view.View;

final  class MorePopupTouchInterceptor implements View.OnTouchListener
{
    final LeaderboardView leaderboardView;

    MorePopupTouchInterceptor(LeaderboardView leaderboard)
    {
        leaderboardView = leaderboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean ret = true;

        // Returning false passes inside touches on to normal handling, while outside touches are
        // consumed.
        if (event.getAction() != MotionEvent.ACTION_OUTSIDE)
        	ret = false;
        else
        	leaderboardView.morePopup.dismiss();
        
        return ret;
    }
}
