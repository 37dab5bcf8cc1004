/*
 * Opens ProfileSettingView for one nearby player when its row is clicked, passing the player's
 * user id as the "userid" extra and starting it from the adapter's context.
 */
package com.branetix.game.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.branetix.game.thrift.MSRE_GetNearby;
import com.branetix.game.ui.ProfileSettingView;

final class NearbyPlayerClickListener implements View.OnClickListener {

    final NearbyPlayersAdapter adapter;
    private final MSRE_GetNearby nearby;

    NearbyPlayerClickListener(final NearbyPlayersAdapter adapter, final MSRE_GetNearby nearby) {
        this.adapter = adapter;
        this.nearby = nearby;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent();
        intent.setClass(adapter.context, ProfileSettingView.class);
        intent.putExtra("userid", nearby.getUId());
        adapter.context.startActivity(intent);
    }
}
