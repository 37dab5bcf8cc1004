/*
 * Receives the player's own-rank query result for SelfRankingTask. A success stores the response
 * in rankingResult. An error is logged; for one code it also marks the task as needing login and
 * clears the stored user token, so showResult can send the user to sign in.
 */
package com.branetix.game.ui.ranking;

import com.branetix.game.thrift.MSR_GetRank;
import com.branetix.oauth.UserTokenManager;
import com.branetix.request.RequestCallback;
import com.branetix.util.log.YJLog;

final class SelfRankingCallback implements RequestCallback {
	final SelfRankingTask task;

	SelfRankingCallback(SelfRankingTask t) {
		this.task = t;
	}

	@Override
	public final void onError(int error_code, String errorMsg) {
		YJLog.e("LeaderboardView", " player ranking error_code=" + error_code + ",errorMsg=" + errorMsg);

		// 10002: the user has to sign in again
		if (error_code == 10002) {
			this.task.loginRequired = true;
			UserTokenManager.getInstance().init(this.task.rankingView.context);
			UserTokenManager.getInstance().clearToken();
		}
	}

	@Override
	public final void onSuccess(Object result) {
		this.task.rankingResult = (MSR_GetRank) result;
	}
}
