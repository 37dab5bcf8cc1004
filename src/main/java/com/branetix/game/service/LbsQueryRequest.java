/*
 * Adapts the base location request to a caller's RequestCallback for nearby-user queries. onError
 * and onSuccess forward their arguments unchanged when a callback was given and drop them when it
 * is null.
 */
package com.branetix.game.service;

import com.branetix.request.RequestCallback;
import com.branetix.request.game.LbsRequest;

final class LbsQueryRequest extends LbsRequest {

	final LbsService service;
	private final RequestCallback callback;

	LbsQueryRequest(LbsService service, RequestCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public final void onError(int code, String message) {
		// A null callback is permitted, and the error is then discarded.
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public final void onSuccess(Object result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}
}
