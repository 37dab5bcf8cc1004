/*
 * Caches the subviews of one nearby-player row; NearbyPlayersAdapter fills these fields when it
 * inflates a row and reads them back from the view tag.
 */
package com.branetix.game.ui.adapter;

import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

final class NearbyPlayerViewHolder {

    final NearbyPlayersAdapter adapter;
    TextView distanceView;
    SmartImageView portrait;
    TextView minutesView;
    TextView nameView;
    TextView scoreView;

    private NearbyPlayerViewHolder(final NearbyPlayersAdapter adapter) {
        this.adapter = adapter;
    }

    NearbyPlayerViewHolder(final NearbyPlayersAdapter adapter, final byte b) {
        this(adapter);
    }
}
