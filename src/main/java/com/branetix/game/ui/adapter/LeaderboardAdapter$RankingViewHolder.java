/*
 * Holds the subviews of one leaderboard row so getView can skip repeated findViewById lookups.
 */
package com.branetix.game.ui.adapter;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

public class LeaderboardAdapter$RankingViewHolder {

    public TextView rankView;
    public TextView scoreView;
    public TextView userNameView;
    public TextView addressView;
    public SmartImageView faceView;
}
