/*
 * Loads one leaderboard's settings off the main thread and shows its ranking name as the view's
 * title. onPreExecute builds the Leaderboard and shows a loading text. doInBackground looks up the
 * setting by id, reading the FileService cache or, when the cache is null or empty, sending a
 * request whose callback fills the list being scanned. onPostExecute writes the title, and network
 * timeouts set the view's networkError flag.
 */
package com.branetix.game.ui.ranking;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;

import com.branetix.game.Leaderboard;
import com.branetix.game.thrift.MSRE_GetSetting;
import com.branetix.util.log.YJLog;

import java.util.Vector;

import org.apache.thrift.TException;

final class TopRankingTask extends AsyncTask {

	private Leaderboard leaderboard;

	final TopRankingView view;

	private Context context;

	public TopRankingTask(TopRankingView topRankingView, Context context) {
		this.view = topRankingView;
		this.context = context;
	}

	/**
	 * 查找某一排行榜的设置
	 */
	private MSRE_GetSetting findSettingById(Integer... ids) {
		MSRE_GetSetting setting = null;
		// Passing an Integer array keeps the cast in onProgressUpdate valid; the value itself is
		// not read.
		publishProgress(new Integer[] { 100 });
		try {
			// 保持 TException 的处理分支可达
			if (false) {
				throw (TException) null;
			}
			Vector<MSRE_GetSetting> data = new Vector<MSRE_GetSetting>();
			if (FileService.loadSettings(view.context) == null || FileService.loadSettings(view.context).isEmpty()) {
				leaderboard.getSettings(new RankingResultCallback(this, data));
			} else {
				data.clear();
				data.addAll(FileService.loadSettings(view.context));
			}
			// Returns the first setting whose id equals ids[0], or null when none matches.
			for (MSRE_GetSetting s : data) {
				if (s.getId() == ids[0]) {
					setting = s;
					break;
				}
			}
		} catch (TException tex) {
			if (tex.getMessage().startsWith("Connection timed out") || tex.getMessage().startsWith("Network is unreachable")) {
				this.view.networkError = true;
			} else {
				YJLog.e("" + tex.getMessage());
			}
			setting = null;
		}
		return setting;
	}

	/**
	 * 展示某一排行榜设置
	 */
	private void showSetting(MSRE_GetSetting setting) {
		if (!this.view.initialized && setting != null) {
			this.view.titleView.setText(setting.getRankingName());
			this.view.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
			this.view.titleView.postInvalidate();
			this.view.postInvalidate();
		} else {
			this.view.titleView.setText("排行榜");
		}
	}

	@Override
	protected final void onPreExecute() {
		this.leaderboard = new Leaderboard(this.context);
		this.view.titleView.setText("正在加载...");
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Callers must pass an Integer array with the id first; an array of any other type fails
		// this cast.
		return this.findSettingById((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.showSetting((MSRE_GetSetting) result);
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		this.showLoadingProgress((Integer[]) values);
	}

	/**
	 * 显示加载进度
	 */
	private void showLoadingProgress(Integer... progress) {
		this.view.titleView.setText("正在加载...");
		super.onProgressUpdate(progress);
	}
}
