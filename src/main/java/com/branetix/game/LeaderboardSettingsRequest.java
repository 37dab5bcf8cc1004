/*
 * Adapts the base leaderboard request to a caller's RequestCallback for fetching leaderboard
 * settings. Both onError and onSuccess pass their arguments straight through when a callback was
 * given and drop them otherwise.
 */
package com.branetix.game;

import com.branetix.request.RequestCallback;
import com.branetix.request.game.LeaderboardRequest;

final class LeaderboardSettingsRequest extends LeaderboardRequest {
	
	final Leaderboard leaderboard;
	private final RequestCallback callback;
	
	LeaderboardSettingsRequest(Leaderboard leaderboard, RequestCallback callback) {
		this.leaderboard = leaderboard;
		this.callback = callback;
	}
	
	@Override
	public final void onError(int code, String message) {
		// A null callback means the error is discarded.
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
