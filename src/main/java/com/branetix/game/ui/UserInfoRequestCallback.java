/*
 * Stores the data of the user-info response on the ProfileLoadTask's userInfo. Errors are ignored,
 * so userInfo stays null and no profile fields are filled.
 */
package com.branetix.game.ui;

import com.branetix.game.thrift.user.MAR_GetUserInfo;
import com.branetix.request.RequestCallback;

final  class UserInfoRequestCallback  implements RequestCallback
{
	final ProfileLoadTask task;
	
	UserInfoRequestCallback(ProfileLoadTask loadTask){
		this.task = loadTask;
	}
	
	@Override
	public final void onError(int code, String message) {
	}
	
	@Override
	public final void onSuccess(Object response)
	{
	    task.userInfo = ((MAR_GetUserInfo) response).getData();
	}
}
