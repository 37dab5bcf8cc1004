package com.branetix.game.ui.ranking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.game.ui.ProfileSettingView;

final class RankingItemClickListener implements AdapterView.OnItemClickListener {
	final MainRankingView rankingView;

	RankingItemClickListener(MainRankingView v) {
		this.rankingView = v;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the self header, which opens its own profile through ProfileClickListener,
		// and the position after the rows is the load-more footer. Positions from 1 map to adapter
		// index position - 1.
		if (position != 0 && position <= this.rankingView.adapter.getCount()) {
			MSRE_RankingItem item = (MSRE_RankingItem) this.rankingView.adapter.getItem(position - 1);
			Intent intent = new Intent();
			intent.setClass(this.rankingView.getContext(), ProfileSettingView.class);
			intent.putExtra("userid", item.getUId());
			this.rankingView.getContext().startActivity(intent);
		}
	}
}
