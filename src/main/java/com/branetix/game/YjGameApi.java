/*
 * Process-wide entry point. getInstance lazily creates one shared instance, and init must run
 * first: it stores the context in a static field, creates the Leaderboard, starts location updates
 * and sets up the token manager. Most later methods check that static context, then start an
 * activity with FLAG_ACTIVITY_NEW_TASK, reset the user token or release caches. openLeaderboardUI
 * and onDestory use the Leaderboard made by init. Login state is read from UserTokenManager, where
 * a null current user counts as not logged in.
 */
package com.branetix.game;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.branetix.R;
import com.branetix.game.ui.SubmitScoreView;
import com.branetix.oauth.OAuthView;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.YjUtils;
import com.branetix.util.location.LocationService;
import com.branetix.util.location.Session;
import com.branetix.util.log.YJLog;
import com.branetix.util.notification.ToastUtil;

/**
 * 
 * 类名: YjGameApi <br/>
 * 概要: 掌上游戏API类 <br/>
 * 功能: 1.接口使用时，请调用应用global context 的接口。</br>
 */
public class YjGameApi {

	/**
	 * Static, so getContext can return it to any caller; it stays null until init runs.
	 */
	private static Context appContext;
	private Leaderboard leaderboard;

	private static YjGameApi instance = null;

	/**
	 * 判断是否已经登录，若没有登录则重置令牌
	 */
	private static void ensureLoggedIn() {
		// When the token manager reports no logged-in user, the token is reset so no leftover
		// token state remains.
		if (!UserTokenManager.getInstance().isLoggedIn()) {// 判断是否登录
			UserTokenManager.getInstance().resetToken();
		}
	}

	/**
	 * 获取 Context 对象
	 * 
	 * @return 上下文对象
	 */
	public static Context getContext() {
		// Before init this logs and returns null, so callers must handle a null Context.
		if (null == appContext) {
			YJLog.e("请先通过YjGame.init(Context context)设置上下文！");
			return null;
		}

		return appContext;
	}

	/**
	 * 获取当前授权用户
	 * 
	 * @return 授权用户
	 */
	public static String getCurrentUser() {
		return UserTokenManager.getInstance().getCurrentUser();
	}

	/**
	 * 获取实例接口
	 * 
	 * @return 实例接口
	 */
	public static YjGameApi getInstance() {
		// Created on the first call and reused after that, so the state set by init carries over
		// to later getInstance callers.
		if (null == instance) {
			instance = new YjGameApi();
		}
		return instance;
	}

	private YjGameApi() {
	}

	/**
	 * 初始化接口
	 * 
	 * @param context
	 *            上下文环境
	 */
	public void init(Context context) {
		appContext = context;
		leaderboard = new Leaderboard(context);
		LocationService.getInstance().startLocating(context);// 开始定位
		// UserTokenManager is initialised before ensureLoggedIn, because that check queries the
		// manager.
		UserTokenManager.getInstance().init(context);
		ensureLoggedIn();// 判断登录
	}

	/**
	 * 登出接口
	 */
	public void logout() {
		if (null == appContext) {
			YJLog.e("请先通过YjGame.init(Context context)设置上下文！");
			return;
		}

		// A null current user means no login, so there is no token to reset.
		if (null == UserTokenManager.getInstance().getCurrentUser()) {// 用户未登录
			return;
		}
		UserTokenManager.getInstance().resetToken();
	}

	/**
	 * 释放资源
	 */
	public void onDestory() {
		if (null == appContext) {
			YJLog.e("请先通过YjGame.init(Context context)设置上下文！");
			return;
		}

		// Deletes the cached settings file and web images, then clears the session and resets
		// location tracking.
		leaderboard.clearCache();// 清除缓存
		Session.clear();
		LocationService.getInstance().reset();
	}

	/**
	 * 打开指定ID 的排行榜界面
	 * 
	 * @param leaderboardIds
	 */
	public void openLeaderboardUI(int[] leaderboardIds) {
		// An empty id array is only logged, and no screen opens.
		if (leaderboardIds.length == 0) {
			YJLog.e("排行榜ID不能为空！");
		} else {
			leaderboard.startLeaderboardView(leaderboardIds);
		}
	}

	/**
	 * 打开登录界面<br/>
	 * 使用web登录的方式
	 */
	public void openLoginWebView() {
		if (null == appContext) {
			YJLog.e("请先通过YjGame.init(Context context)设置上下文！");
			return;
		}

		// Returns quietly when a user is already present, so the login screen appears only when
		// nobody is logged in.
		if (null != UserTokenManager.getInstance().getCurrentUser()) {// 用户已经登录
			return;
		}

		Intent intent = new Intent(appContext, OAuthView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}
	
	public void openReLoginWebView() {
		// logout runs first so that the logged-in check in openLoginWebView does not stop it; this
		// relies on resetToken leaving no current user.
		this.logout();
		this.openLoginWebView();
	}

	/**
	 * 提交分数和获取排行榜信息UI
	 * 
	 * @param leaderboardIds
	 *            排行榜ID
	 * @param score
	 *            分数
	 * @param isShow
	 *            传给提交界面的isShow参数
	 */
	public void submitScoreUI(int[] leaderboardIds, int score, boolean isShow) {
		// The checks run in order: empty ids, missing init, then no network (shown as a long
		// toast). SubmitScoreView starts only when all three pass, receiving the ids, score and
		// isShow as extras.
		if (leaderboardIds.length == 0) {
			YJLog.e("排行榜ID不能为空！");
		} else if (null == appContext) {
			YJLog.e("请先通过YjGame.init(Context context)设置上下文！");
		} else if (!YjUtils.isNetworkAvailable(appContext)) {
			ToastUtil.showImageToast(appContext, R.string.yj_error_network, Toast.LENGTH_LONG);
		} else {
			Intent intent = new Intent();
			intent.setClass(appContext, SubmitScoreView.class);
			intent.putExtra("leaderboard_ids", leaderboardIds);
			intent.putExtra("score", score);
			intent.putExtra("isShow", isShow);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			appContext.startActivity(intent);
		}
	}

}
