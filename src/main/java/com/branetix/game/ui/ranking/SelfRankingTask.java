/*
 * Fetches and shows the player's own rank for one leaderboard in the list header. onPreExecute
 * shows loading text in the status panel. doInBackground queries Leaderboard with a
 * SelfRankingCallback that fills rankingResult or sets loginRequired, and onPostExecute either
 * fills the rank row or shows a status message.
 */
package com.branetix.game.ui.ranking;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.branetix.R;
import com.branetix.game.Leaderboard;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.game.thrift.MSR_GetRank;
import com.branetix.oauth.OAuthView;
import com.branetix.util.YjUtils;

final class SelfRankingTask extends AsyncTask {
	final MainRankingView rankingView;
	private Leaderboard leaderboard;
	/**
	 * Saved in fetch so showResult can find this leaderboard's entry in the response map.
	 */
	private int leaderboardId;
	MSR_GetRank rankingResult;
	boolean loginRequired = false;

	public SelfRankingTask(MainRankingView v) {
		this.rankingView = v;
		this.leaderboard = new Leaderboard(v.context);
	}

	@Override
	protected final void onPreExecute() {
		this.rankingView.emptyView.setVisibility(View.VISIBLE);
		this.rankingView.emptyText.setText(this.rankingView.getResources().getString(R.string.yj_progress_loading));
	}

	private Void fetch(Integer... params) {
		this.leaderboardId = params[0].intValue();
		// Only the first parameter is used, wrapped in a one-element array because
		// queryLeaderboards takes an array of ids.
		this.leaderboard.queryLeaderboards(new int[]{params[0].intValue()}, new SelfRankingCallback(this));
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetch((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		showResult();
	}

	private void showResult() {
		if (this.rankingResult != null) {
			// The response data is keyed by leaderboard id. A missing entry or a rank of 0 means
			// the player is not on this board, so the status panel with a not-ranked message
			// replaces the rank row.
			MSRE_RankingItem myRankingItem = (MSRE_RankingItem) this.rankingResult.getData().get(this.leaderboardId);
			if (myRankingItem == null || myRankingItem.getRank() == 0) {
				this.rankingView.emptyText.setText("未进入榜单！");
				this.rankingView.emptyView.setVisibility(View.VISIBLE);
				this.rankingView.selfView.setVisibility(View.GONE);
				return;
			}
			this.rankingView.emptyView.setVisibility(View.GONE);
			this.rankingView.selfView.setVisibility(View.VISIBLE);
			this.rankingView.selfViewHolder.rankView.setText(String.valueOf(myRankingItem.getRank()));
			this.rankingView.selfViewHolder.faceView.setImageUrl(YjUtils.getAvatarUrl(myRankingItem.getUId()));
			// The listener is rebuilt on each success with the current item, so the header opens
			// the profile of the entry fetched most recently.
			this.rankingView.selfView.setOnClickListener(new ProfileClickListener(this, myRankingItem));
			this.rankingView.selfViewHolder.scoreView.setText(String.valueOf(myRankingItem.getScore()));
			this.rankingView.selfViewHolder.userNameView.setText(myRankingItem.getUserName());
			this.rankingView.selfViewHolder.addressView.setText(myRankingItem.getArea());
		} else {
			// A null result covers both an error and a callback that never ran. Only the login
			// error sets loginRequired, which starts the sign-in screen and is then reset so this
			// task starts it once.
			if (this.loginRequired) {
				Intent intent = new Intent(this.rankingView.context, OAuthView.class);
				this.rankingView.context.startActivity(intent);
				this.loginRequired = false;
			}
			// The timeout text is set even when sign-in has just been started.
			this.rankingView.emptyText.setText("获取排名超时,请检查您的网络是否正常!");
		}
	}
}
