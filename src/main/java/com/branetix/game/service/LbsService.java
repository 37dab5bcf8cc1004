package com.branetix.game.service;

import com.branetix.request.RequestCallback;

/**
 * 
 * 类名: LbsService <br/>
 * 概要: 根据当前位置检索附近坐标 <br/>
 * 功能: 1.查询附近 <br/>
 * 内容: <br/>
 */
public class LbsService {

	/**
	 * Coordinates arrive as strings and are passed to the request as they are, with no parsing
	 * here.
	 */
	public final void queryNearbyUsers(int leaderboardId, String longitude, String latitude, int sort,
			RequestCallback callback) {
		new LbsQueryRequest(this, callback).queryNearby(leaderboardId, longitude, latitude, sort);
	}
}
