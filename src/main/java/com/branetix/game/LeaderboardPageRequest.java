/*
 * Adapts the base leaderboard request to a caller's RequestCallback for ranking pages. onError and
 * onSuccess forward their arguments unchanged when a callback was supplied and drop them when it
 * is null.
 */
package com.branetix.game;

import com.branetix.request.RequestCallback;
import com.branetix.request.game.LeaderboardRequest;

final class LeaderboardPageRequest extends LeaderboardRequest {
	
	final Leaderboard leaderboard;
	private final RequestCallback callback;
	
	LeaderboardPageRequest(Leaderboard leaderboard, RequestCallback callback) {
		this.leaderboard = leaderboard;
		this.callback = callback;
	}
	
	@Override
	public final void onError(int code, String message) {
		// A null callback is allowed, so the result is silently discarded in that case.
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
