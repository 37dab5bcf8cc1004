/*
 * Handles the reply to a leaderboard settings request. On success it swaps the shared list's
 * contents for the returned settings and saves them through FileService. On error code 10002 it
 * reinitializes the user token manager with the view's context and refreshes the token. Other
 * error codes are ignored.
 */
package com.branetix.game.ui.ranking;

import com.branetix.game.thrift.MSR_GetSetting;
import com.branetix.oauth.UserTokenManager;
import com.branetix.request.RequestCallback;

import java.util.Vector;

/**
 * Receives the settings request result for a TopRankingTask and stores it in the list the task
 * scans.
 */
final class RankingResultCallback implements RequestCallback {

	final TopRankingTask task;

	private final Vector list;

	RankingResultCallback(TopRankingTask task, Vector data) {
		this.task = task;
		this.list = data;
	}

	@Override
	public final void onSuccess(Object returnVal) {
		MSR_GetSetting ranking = (MSR_GetSetting) returnVal;
		this.list.clear();
		this.list.addAll(ranking.getData());
		FileService.saveSettings(this.task.view.context, this.list);
	}

	@Override
	public final void onError(int code, String errorMessage) {
		if (code == 10002) {
			System.out.println("-------token-----");
			UserTokenManager.getInstance().init(this.task.view.context);
			UserTokenManager.getInstance().refreshToken();
		}
	}
}
