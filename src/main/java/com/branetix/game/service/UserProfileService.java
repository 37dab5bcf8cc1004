package com.branetix.game.service;

import com.branetix.request.RequestCallback;

/**
 * 
 * 类名: UserProfileService <br/>
 * 概要: 根据用户ID检索昵称和头像地址 <br/>
 * 功能: 1.昵称 <br/>
 * 		2.头像缩略图地址 <br/>
 * 内容: <br/>
 */
public class UserProfileService {

	/**
	 * 根据用户ID，获取用户昵称和头像
	 * 
	 * @param userId
	 * @param callback
	 */
	public final void getUserProfile(int userId, RequestCallback callback) {
		// The profile is delivered only through the callback; nothing is returned or cached in
		// this service.
		new UserProfileRequest(this, callback).getUserInfo(userId);
	}
}
