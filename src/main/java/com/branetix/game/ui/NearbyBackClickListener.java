/*
 * Click handler that closes the nearby players screen by finishing the NearbyPlayersView it holds.
 */
package com.branetix.game.ui;

import android.view.View;

final class NearbyBackClickListener implements View.OnClickListener
{
	final  NearbyPlayersView nearbyView;
	
	NearbyBackClickListener(NearbyPlayersView nearbyPlayersView) {
		this.nearbyView = nearbyPlayersView;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.nearbyView.finish();
	}
}
