/*
 * Handles taps on the ranking list's load-more button. It flags that a load was requested and,
 * when the network is available, starts a PageRankingTask for the current leaderboard; otherwise
 * it puts a retry prompt on the button.
 */
package com.branetix.game.ui.ranking;

import android.view.View;

import com.branetix.game.ui.LeaderboardView;
import com.branetix.util.YjUtils;

final class LoadMoreClickListener implements View.OnClickListener {
	final MainRankingView rankingView;

	LoadMoreClickListener(MainRankingView v) {
		this.rankingView = v;
	}

	@Override
	public final void onClick(View v) {
		this.rankingView.loadRequested = true;
		if (YjUtils.isNetworkAvailable(this.rankingView.context)) {
			// Only the leaderboard id is passed. PageRankingTask.fetch reads pageIndex from the
			// view itself and adds one because this button is showing.
			new PageRankingTask(this.rankingView, this.rankingView.context).execute(new Integer[]{Integer.valueOf(LeaderboardView.currentLeaderboardId)});
			return;
		}
		this.rankingView.loadMoreButton.setText("网络异常,请设置网络后点击重试！");
	}
}
