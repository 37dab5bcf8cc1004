/*
 * Activity that submits a game score to one or more leaderboards and can also show the score with
 * the player's avatar and rank. The launching intent supplies the board ids, the score and whether
 * to show the result screen. onCreate reads these and calls loadUserInfo, which sends the player
 * to login when needed and otherwise starts a SubmitScoreTask. Package-visible fields hold the
 * range flags from checkLeaderboardRanges and the coordinates from fetchLocation. onResume resumes
 * the submit after a login and closes the screen after a cancelled one.
 */
package com.branetix.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.branetix.R;
import com.branetix.game.Leaderboard;
import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.MSRE_GetSetting;
import com.branetix.game.ui.ranking.FileService;
import com.branetix.oauth.OAuthView;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.YjUtils;
import com.branetix.util.location.LocationService;
import com.branetix.util.location.Session;
import com.branetix.util.log.YJLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * LeaderboardAPI积分显示及提交界面
 */
public class SubmitScoreView extends Activity {

	private TextView scoreText;
	private SmartImageView portraitImage;
	private TextView usernameText;
	TextView rankText;
	private Button continueButton;
	private Button rankingButton;

	LinearLayout loadingView;

	/**
	 * Board ids from the leaderboard_ids extra; one id or several choose different branches in
	 * checkLeaderboardRanges.
	 */
	int[] leaderboardIds;
	int score;
	Leaderboard leaderboard;
	/**
	 * Comes from the isShow extra; false means no layout is set, and the screen finishes as soon
	 * as a user is found.
	 */
	boolean showRankInView = false;
	boolean networkError = false;

	boolean scoreOutOfRange = false;
	boolean tokenExpired = false;

	/**
	 * Built at field initialisation, before onCreate runs; both buttons share this one instance.
	 */
	private View.OnClickListener clickListener = new SubmitScoreButtonListener(this);

	/**
	 * Filled as text by fetchLocation from a cached location; both stay null while none is cached.
	 */
	String longitude = null;
	String latitude = null;

	/**
	 * Only the several-board branch sets this flag; aboveUpperLimit and belowLowerLimit are set
	 * only by the one-board branch.
	 */
	boolean multiRankingOutOfRange = false;
	boolean aboveUpperLimit = false;
	boolean belowLowerLimit = false;

	/**
	 * With no current user this opens the login screen and returns without submitting; onResume
	 * calls it again once login finishes. When showRankInView is false the screen is finished, but
	 * the submit task below still starts.
	 */
	private void loadUserInfo() {
		// Called only for its effect, since its result is discarded before the static
		// getCurrentUser check.
		YjGameApi.getInstance();
		if (YjGameApi.getCurrentUser() == null) {
			startActivity(new Intent(this, OAuthView.class));
			return;
		} else {
			if (showRankInView) {
				// The token manager is initialised with this context before its user id is read
				// for the avatar.
				UserTokenManager.getInstance().init(this);
				String avatarUrl = YjUtils.getAvatarUrl(UserTokenManager.getInstance()
						.getUserId());
				portraitImage.setImageUrl(avatarUrl);
				scoreText.setText(score + "");
				YjGameApi.getInstance();
				usernameText.setText("ID: " + YjGameApi.getCurrentUser());
			} else {
				finish();
			}
		}
		// 提交积分
		new SubmitScoreTask(this, (byte) 0).execute();
	}

	/**
	 * Looks up every widget, shows the loading panel and attaches the shared click listener;
	 * onCreate does the same work inline.
	 */
	private void initViews() {
		scoreText = (TextView) findViewById(R.id.yj_text_commit_score);
		portraitImage = (SmartImageView) findViewById(R.id.yj_protrait_iv);
		usernameText = (TextView) findViewById(R.id.yj_text_commit_username);
		rankText = (TextView) findViewById(R.id.yj_text_commit_ranking);
		continueButton = (Button) findViewById(R.id.yj_btn_continue_game);
		rankingButton = (Button) findViewById(R.id.yj_btn_go_ranking);
		loadingView = (LinearLayout) findViewById(R.id.yj_progress_panel_ll);
		loadingView.setVisibility(View.VISIBLE);
		rankingButton.setOnClickListener(this.clickListener);
		continueButton.setOnClickListener(this.clickListener);
	}

	/**
	 * Reads the same extras onCreate reads: leaderboard_ids, score (default 0) and isShow (default
	 * false).
	 */
	private void readIntentExtras() {
		leaderboard = new Leaderboard(this);
		Intent intent = getIntent();
		leaderboardIds = intent.getIntArrayExtra("leaderboard_ids");
		score = intent.getIntExtra("score", 0);
		showRankInView = intent.getBooleanExtra("isShow", false);
	}

	private void findViews() {
		scoreText = (TextView) findViewById(R.id.yj_text_commit_score);
		portraitImage = (SmartImageView) findViewById(R.id.yj_protrait_iv);
		usernameText = (TextView) findViewById(R.id.yj_text_commit_username);
		rankText = (TextView) findViewById(R.id.yj_text_commit_ranking);
		continueButton = (Button) findViewById(R.id.yj_btn_continue_game);
		rankingButton = (Button) findViewById(R.id.yj_btn_go_ranking);
		loadingView = (LinearLayout) findViewById(R.id.yj_progress_panel_ll);
		loadingView.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		rankingButton.setOnClickListener(this.clickListener);
		continueButton.setOnClickListener(this.clickListener);
	}

	/**
	 * Removes the cached setting.xml from app storage; the boolean result of File.delete is not
	 * checked.
	 */
	void deleteSettingsFile() {
		new File(this.getFilesDir(), "setting.xml").delete();
	}

	/**
	 * Sets scoreOutOfRange, multiRankingOutOfRange, aboveUpperLimit and belowLowerLimit from each
	 * board's score limits, taken from the FileService cache or else requested through getSettings
	 * with a callback that fills the vector. A max of 0 means no upper limit, and max and min both 0 means no limits.
	 */
	void checkLeaderboardRanges() {

		try {
			Vector<MSRE_GetSetting> vector = new Vector<MSRE_GetSetting>();
			// A null or empty cache falls back to the network request, and its callback is handed
			// the vector to fill.
			if (FileService.loadSettings(this) == null
					|| FileService.loadSettings(this).isEmpty()) {
				leaderboard.getSettings(new RankingSettingCallback(this, vector));
			} else {
				vector.clear();
				vector.addAll(FileService.loadSettings(this));
			}
			int length = leaderboardIds.length;

			// With several boards, scoreOutOfRange and multiRankingOutOfRange both become true when
			// any board rejects the score, and both false otherwise. Example: ids {3, 5}, board 5 max 100, score 150
			// adds board 5's name.
			if (length > 1) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < length; i++) {
					int lid = leaderboardIds[i];

					// The inner break stops scanning settings for this board once its name is
					// added, and the outer loop moves on to the next id.
					for (MSRE_GetSetting s : vector) {
						if (s.getId() == lid) {
							// In this branch a board with no limits sets scoreOutOfRange, but the
							// list check after the loops overwrites it.
							if (s.getScoreMax() == 0 && s.getScoreMin() == 0) {
								scoreOutOfRange = true;
							} else {

								if (s.getScoreMax() != 0) {
									if (score > s.getScoreMax()) {
										list.add(s.getRankingName());
										break;
									}
								}

								if (score < s.getScoreMin()) {
									list.add(s.getRankingName());
									break;
								}
							}
						}
					}
				}

				if (list.size() > 0) {
					scoreOutOfRange = true;
					multiRankingOutOfRange = true;
				} else {
					scoreOutOfRange = false;
					multiRankingOutOfRange = false;
				}

			} else {
				// With one board, scoreOutOfRange is true only when the score crosses a limit. Example:
				// min 10, score 5 sets belowLowerLimit. If no setting matches the id, all flags keep
				// their values.
				for (MSRE_GetSetting s : vector) {
					if (s.getId() == leaderboardIds[0]) {
						if (s.getScoreMax() == 0 && s.getScoreMin() == 0) {
							scoreOutOfRange = false;
							break;
						}

						// Above-max wins: the break skips the minimum test, so one pass sets at
						// most one of the two limit flags.
						if (s.getScoreMax() != 0
								&& score > s.getScoreMax()) {
							scoreOutOfRange = true;
							aboveUpperLimit = true;
							break;
						}

						if (score < s.getScoreMin()) {
							scoreOutOfRange = true;
							belowLowerLimit = true;
						}

						// Stops at the first setting whose id matches.
						break;
					}
				}
			}
		} catch (Exception e) {
			// Timeouts and unreachable networks are matched by message prefix and only set
			// networkError, which makes SubmitScoreTask show the network toast.
			if (String.valueOf(e.getMessage()).startsWith("Connection timed out")
					|| String.valueOf(e.getMessage()).startsWith("Network is unreachable")) {
				this.networkError = true;
			} else
				YJLog.e(e.getMessage() + "");
		}
	}

	/**
	 * Copies the cached location into longitude and latitude as text. With none cached, it starts
	 * locating and logs, leaving both fields unchanged.
	 */
	void fetchLocation() {

		Location coords = (Location) Session.get("location");
		if (coords != null) {
			longitude = coords.getLongitude() + "";
			latitude = coords.getLatitude() + "";
		} else {
			LocationService.getInstance().startLocating(SubmitScoreView.this);
			YJLog.e("积分提交定位失败！");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which is called only in the show
		// branch below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//固定竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 初始化积分，排行榜等信息
		leaderboard = new Leaderboard(this);
		Intent intent = getIntent();
		leaderboardIds = intent.getIntArrayExtra("leaderboard_ids");
		score = intent.getIntExtra("score", 0);
		showRankInView = intent.getBooleanExtra("isShow", false);

		// A leftover cancel flag from an earlier login is reset, so onResume does not finish this
		// new screen.
		if (OAuthView.loginCancelled) {
			OAuthView.loginCancelled = false;
		}

		// 判断显示积分提交进度条还是用户积分成绩展示
		if (showRankInView == false) {
			loadUserInfo();
		} else {

			setContentView(R.layout.yj_panel_submit_score);
			// 初始化UI
			scoreText = (TextView) findViewById(R.id.yj_text_commit_score);
			portraitImage = (SmartImageView) findViewById(R.id.yj_protrait_iv);
			usernameText = (TextView) findViewById(R.id.yj_text_commit_username);
			rankText = (TextView) findViewById(R.id.yj_text_commit_ranking);
			continueButton = (Button) findViewById(R.id.yj_btn_continue_game);
			rankingButton = (Button) findViewById(R.id.yj_btn_go_ranking);

			loadingView = (LinearLayout) findViewById(R.id.yj_progress_panel_ll);
			loadingView.setVisibility(View.VISIBLE);

			rankingButton.setOnClickListener(this.clickListener);
			continueButton.setOnClickListener(this.clickListener);

			loadUserInfo();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// After a cancelled login the screen closes, and the flag is reset so this happens once.
		if (OAuthView.loginCancelled) {
			finish();
			OAuthView.loginCancelled = false;
		}

		// After a finished login the submit resumes through loadUserInfo, but only when a user is
		// now set; the flag is cleared either way.
		if (OAuthView.loginFinished) {
			YjGameApi.getInstance();
			if (YjGameApi.getCurrentUser() != null) {
				loadUserInfo();
			}
			OAuthView.loginFinished = false;
		}

	}

}
