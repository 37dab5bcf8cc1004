/*
 * Adapts the base score request to a caller's RequestCallback for score submission. onError and
 * onSuccess forward their arguments as they are when a callback was supplied and are ignored when
 * it is null.
 */
package com.branetix.game;

import com.branetix.request.RequestCallback;
import com.branetix.request.game.ScoreRequest;

final class SubmitScoreRequest extends ScoreRequest {
	
	final Leaderboard leaderboard;
	private final RequestCallback callback;
	
	SubmitScoreRequest(Leaderboard leaderboard, RequestCallback callback) {
		this.leaderboard = leaderboard;
		this.callback = callback;
	}
	
	@Override
	public final void onError(int code, String message) {
		// A null callback is accepted, so errors are then discarded.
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
