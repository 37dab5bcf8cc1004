package com.branetix.game.ui;

import com.branetix.game.thrift.MSR_GetNearby;
import com.branetix.request.RequestCallback;
import com.branetix.util.log.YJLog;

final  class NearbyRequestCallback  implements RequestCallback
{
	final NearbyPlayersLoadTask task;
	
	NearbyRequestCallback(NearbyPlayersLoadTask loadTask){
		this.task = loadTask;
	}
	
	/**
	 * Errors are logged and mark the request failed, so the task reports the failure rather than
	 * no players.
	 */
	@Override
	public final void onError(int code, String message){
		YJLog.e("code=" + code + " \nerrorMsg=" + message);
		task.requestFailed = true;
	}
	
	@Override
	public final void onSuccess(Object response)
	{
		    task.nearbyPlayers = ((MSR_GetNearby) response).getData();
	}
}
