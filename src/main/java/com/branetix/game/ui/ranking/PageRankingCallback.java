/*
 * Receives a page request's result for PageRankingTask. A success stores the response in the
 * task's pageResult, which the task reads to decide whether the page loaded; an error is only
 * logged and leaves pageResult null.
 */
package com.branetix.game.ui.ranking;

import com.branetix.game.thrift.MSR_GetRankingByPage;
import com.branetix.request.RequestCallback;
import com.branetix.util.log.YJLog;

final class PageRankingCallback implements RequestCallback {
	final PageRankingTask task;

	PageRankingCallback(PageRankingTask t) {
		this.task = t;
	}

	@Override
	public final void onError(int error_code, String errorMsg) {
		YJLog.e("LeaderboardView", " player ranking error_code=" + error_code + ",errorMsg=" + errorMsg);
	}

	@Override
	public final void onSuccess(Object result) {
		this.task.pageResult = (MSR_GetRankingByPage) result;
	}
}
