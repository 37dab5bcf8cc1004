/*
 * Keeps the static LeaderboardView.currentLeaderboardId in step with the page shown in the
 * leaderboard pager; scroll callbacks are ignored.
 */
package com.branetix.game.ui;

import android.support.v4.view.ViewPager;

final class LeaderboardPageChangeListener implements ViewPager.OnPageChangeListener
{
    final LeaderboardView leaderboardView;

    LeaderboardPageChangeListener(LeaderboardView leaderboard)
    {
        this.leaderboardView = leaderboard;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        // Page index maps straight into leaderboardIds, so pages must be in the same order as that
        // array; selecting page 1 makes leaderboardIds[1] current.
        LeaderboardView.currentLeaderboardId = LeaderboardView.leaderboardIds[position];
    }
}
