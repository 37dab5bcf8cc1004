/*
 * Adapts the base user request to a caller's RequestCallback for profile lookups. onError and
 * onSuccess pass their arguments through unchanged when a callback exists and drop them when it is
 * null.
 */
package com.branetix.game.service;

import com.branetix.request.RequestCallback;
import com.branetix.request.user.UserThriftRequest;

final class UserProfileRequest extends UserThriftRequest {

	final UserProfileService service;
	private final RequestCallback callback;

	UserProfileRequest(UserProfileService service, RequestCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public final void onError(int code, String message) {
		// A null callback is allowed, so errors are then discarded.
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
