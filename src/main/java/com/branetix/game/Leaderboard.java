/*
 * Facade over the leaderboard requests. Each public request method builds a fresh request object
 * tied to this instance and the caller's RequestCallback, then starts it, so results come back
 * through that callback and not as a return value. Id arrays are boxed into Vectors of Integer
 * before a score submit or rank query; an empty array is only logged and passed on as null. The
 * stored Context launches the leaderboard screen and locates the cache files that clearCache
 * deletes.
 */
package com.branetix.game;

import android.content.Context;
import android.content.Intent;

import com.loopj.android.image.WebImageCache;
import com.branetix.game.ui.LeaderboardView;
import com.branetix.request.RequestCallback;
import com.branetix.util.log.YJLog;

import java.io.File;
import java.util.Vector;

import org.apache.thrift.TException;

/**
 * 
 * 类名: Leaderboard <br/>
 * 概要: 排行榜模块，掌上游戏模块总控制类 <br/>
 * 功能: 1)获取排行榜配置<br/>
 * 		2)提交分数成绩<br/>
 * 		3)获取排行榜数据<br/>
 * 		4)查询当前用户成绩信息<br/>
 * 		5)打开排行榜界面<br/>
 * 内容: <br/>
 */
public class Leaderboard {
	
	public static final int PAGE_SIZE = 20;
	
	private static final String TAG = "Leaderboard";

	private Context context;
	
	public Leaderboard(Context context) {
		this.context = context;
	}
	
	/**
	 * Boxes each id in array order, so {3, 7} becomes a Vector holding Integer 3 then Integer 7;
	 * an empty array would give an empty Vector.
	 */
	private static Vector toIntegerVector(int[] values) {
		Vector vector = new Vector();
		for (int value : values) {
			vector.add(Integer.valueOf(value));
		}
		return vector;
	}
	
	/**
	 * 清理排行榜数据缓存
	 */
	protected final void clearCache() {
		// Deletes the cached settings file from the app's private files directory; File.delete
		// returns false instead of throwing when the file is absent, so repeated calls do no harm.
		new File(context.getFilesDir(), "setting.xml").delete();
		new WebImageCache(context).clear();
	}
	
	/**
	 * 获取分数信息
	 */
	public final void getScorePage(int leaderboardId, int startIndex, RequestCallback callback) {
		// A new request object per call keeps each callback tied to its own page request;
		// startIndex is passed through unchanged.
		new LeaderboardPageRequest(this, callback).getRankingPage(leaderboardId, startIndex);
	}
	
	/**
	 * 获取排行榜配置信息
	 */
	public final void getSettings(RequestCallback callback) {
		new LeaderboardSettingsRequest(this, callback).getLeaderboardName();
	}
	
	/**
	 * 打开指定ID 的排行榜界面
	 * @param leaderboardIds
	 */
	public final void startLeaderboardView(int[] leaderboardIds) {
		Intent intent = new Intent();
		intent.setClass(context, LeaderboardView.class);
		// The ids travel as an int array extra under "leaderboard_ids", so a change to this key
		// must be matched where the extra is read.
		intent.putExtra("leaderboard_ids", leaderboardIds);
		// Needed because the context may not be an Activity (YjGameApi passes the context given to
		// init), and Android refuses to start an activity from a non-Activity context without this
		// flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 添加用户积分信息
	 * @param leaderboardIds : 排行榜ID,数组类型
	 * @param score : 分数
	 * @param addInfo : 附加描述信息
	 * @param signature : 挑战宣言
	 * @param callback : RequestCallback 回调类
	 * @throws TException
	 */
	public final void submitScore(int[] leaderboardIds, int score, String addInfo,
			String signature, RequestCallback callback) throws TException {
		Vector ranks = null;
		// With an empty id array, ranks stays null and the error is only logged; the submit is
		// still sent with that null Vector.
		if (leaderboardIds.length > 0) {
			ranks = toIntegerVector(leaderboardIds);
		} else {
			YJLog.e(TAG , "排行榜ID不能为空！");
		}
		new SubmitScoreRequest(this, callback).submitScore(ranks, score, addInfo, signature);
	}
	
	
	/**
	 * 获取当前用户成绩和排名信息
	 */
	public final void queryLeaderboards(int[] leaderboardIds, RequestCallback callback) {
		Vector rank = null;
		// Same rule as submitScore: an empty array is logged and the query still goes out with a
		// null Vector.
		if (leaderboardIds.length > 0) {
			rank = toIntegerVector(leaderboardIds);
		} else {
			YJLog.e(TAG, "排行榜ID不能为空！");
		}
		new LeaderboardQueryRequest(this, callback).getMyRank(rank);
	}
}
