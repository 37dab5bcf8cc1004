/*
 * Opens the profile screen from the player's own ranking row. SelfRankingTask attaches it to the
 * header along with the item it just showed, and a tap starts ProfileSettingView with that item's
 * user id as the "userid" extra.
 */
package com.branetix.game.ui.ranking;

import android.content.Intent;
import android.view.View;

import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.game.ui.ProfileSettingView;

final class ProfileClickListener implements View.OnClickListener {
	final SelfRankingTask task;
	private final MSRE_RankingItem item;

	ProfileClickListener(SelfRankingTask t, MSRE_RankingItem i) {
		this.task = t;
		this.item = i;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.task.rankingView.context, ProfileSettingView.class);
		intent.putExtra("userid", this.item.getUId());
		this.task.rankingView.context.startActivity(intent);
	}
}
