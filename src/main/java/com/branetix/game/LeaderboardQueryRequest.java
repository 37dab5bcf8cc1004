/*
 * Adapts the base leaderboard request to a caller's RequestCallback for the current user's rank
 * query. onError and onSuccess forward unchanged when a callback exists and drop results when it
 * is null.
 */
package com.branetix.game;

import com.branetix.request.RequestCallback;
import com.branetix.request.game.LeaderboardRequest;

final class LeaderboardQueryRequest extends LeaderboardRequest {
	
	final Leaderboard leaderboard;
	private final RequestCallback callback;
	
	LeaderboardQueryRequest(Leaderboard leaderboard, RequestCallback callback) {
		this.leaderboard = leaderboard;
		this.callback = callback;
	}
	
	@Override
	public final void onError(int code, String message) {
		// A null callback is accepted, and errors are then discarded.
		if (this.callback != null) {
			this.callback.onError(code, message);
		}
	}
	
	@Override
	public final void onSuccess(Object result) {
		if (this.callback != null) {
			this.callback.onSuccess(result);
		}
	}
}
