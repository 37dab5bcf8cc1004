/*
 * Loads one page of leaderboard rows off the UI thread and appends them to MainRankingView's list.
 * onPreExecute shows loading text, doInBackground asks Leaderboard for the page with a
 * PageRankingCallback that fills pageResult, and onPostExecute renders from pageResult. The page
 * number comes from the view's pageIndex, raised by one when the load-more button is showing, and
 * is written back only on success.
 */
package com.branetix.game.ui.ranking;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.branetix.R;
import com.branetix.game.Leaderboard;
import com.branetix.game.thrift.MSR_GetRankingByPage;
import com.branetix.util.YjUtils;

import java.util.List;

final class PageRankingTask extends AsyncTask {
	final MainRankingView rankingView;
	private Leaderboard leaderboard;
	/**
	 * Stays null unless PageRankingCallback.onSuccess runs; null is treated as a failed or
	 * timed-out load.
	 */
	MSR_GetRankingByPage pageResult = null;

	public PageRankingTask(MainRankingView v, Context ctx) {
		this.rankingView = v;
		this.leaderboard = new Leaderboard(ctx);
	}

	@Override
	protected final void onPreExecute() {
		this.rankingView.loadMoreText.setText(this.rankingView.getResources().getString(R.string.yj_progress_loading));
		if (this.rankingView.loadMoreButton.isShown()) {
			this.rankingView.loadMoreButton.setText("正在加载中");
		}
		super.onPreExecute();
	}

	private Void fetch(Integer... params) {
		// Only the first parameter is read; any further elements are ignored.
		Integer leaderboardId = params[0];
		int page = this.rankingView.pageIndex;
		// the load-more button is visible, so fetch the next page
		if (YjUtils.isNetworkAvailable(this.rankingView.context) && this.rankingView.loadMoreButton.isShown()) {
			page++;
		}
		// pageResult is checked right after this call returns, so a success counts here only if
		// the callback has already run by then.
		this.leaderboard.getScorePage(leaderboardId.intValue(), page, new PageRankingCallback(this));
		// A page that failed is asked for again on the next try.
		if (this.pageResult != null) {
			// Example: pageIndex 1 with the button showing requests page 2 and, on success, stores
			// 2, so the next tap asks for page 3.
			this.rankingView.pageIndex = page;
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetch((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object ret) {
		showResult();
	}

	private void showResult() {
		if (this.pageResult == null) {
			this.rankingView.loadMoreText.setText("获取排行榜超时,请检查您的网络是否正常!");
			if (this.rankingView.loadMoreButton.isShown()) {
				this.rankingView.loadMoreButton.setText("网络异常,请设置网络后点击重试！");
				return;
			}
			return;
		}
		List resultRankingItems = this.pageResult.getData().getListPage();
		if (resultRankingItems == null || resultRankingItems.isEmpty()) {
			this.rankingView.loadMoreButton.setVisibility(View.GONE);
		} else {
			this.rankingView.rankingItems.addAll(resultRankingItems);
			// A page of 20 or more rows suggests more may follow, so the button is offered; a
			// shorter page ends the list. For example, 20 rows shows the button and 12 rows hides
			// it.
			if (resultRankingItems.size() >= 20) {
				this.rankingView.loadMoreButton.setText("点击查看更多");
				this.rankingView.loadMoreButton.setVisibility(View.VISIBLE);
			} else {
				this.rankingView.loadMoreButton.setVisibility(View.GONE);
			}
		}
		// The check is on the accumulated list, so an empty later page still leaves earlier rows
		// showing. The no-ranking text appears only when nothing has loaded at all.
		if (this.rankingView.rankingItems == null || this.rankingView.rankingItems.isEmpty()) {
			this.rankingView.loadMoreText.setText("暂时没有排行榜！");
			return;
		}
		// Once rows exist, the footer's status text is hidden and the adapter gets the full list,
		// not just the new page.
		this.rankingView.loadMoreView.setVisibility(View.GONE);
		this.rankingView.adapter.setItems(this.rankingView.rankingItems);
		this.rankingView.adapter.notifyDataSetChanged();
	}
}
