/*
 * Click listener for the submit-score screen: the ranking button opens the leaderboard view for
 * the screen's leaderboard ids and closes the screen, the continue button only closes it, and
 * other ids do nothing.
 */
package com.branetix.game.ui;

import android.view.View;

import com.branetix.R;

final class SubmitScoreButtonListener implements View.OnClickListener {

    final SubmitScoreView view;

    SubmitScoreButtonListener(final SubmitScoreView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.yj_btn_go_ranking) {
            view.leaderboard.startLeaderboardView(view.leaderboardIds);
            view.finish();
        } else if (id == R.id.yj_btn_continue_game) {
            view.finish();
        }
    }
}
