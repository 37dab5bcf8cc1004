/*
 * Screen shown after a game to register a player, submit the game's score and show the top
 * entries. onCreate reads the score and gameid from the launching Intent; if shared preferences
 * hold a user id it submits at once, else it shows the registration panel. Registration runs
 * RegisterTask, saves the returned id and name, then submits. submitScore fetches a token and
 * posts the score on a worker thread, and a main-thread Handler dismisses the progress dialog and
 * fills up to three ranking rows. A sliding settings panel toggles the music and sound flags in
 * Common and saves them.
 */
package com.pridevia.christlink.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;

import java.security.SecureRandom;

/**
 * 积分提交类
 */
public class ScoreSubmit extends Activity implements View.OnClickListener {

	/** 当前画面的playerTV **/
	private TextView playerTV1;
	private TextView playerTV2;
	private TextView playerTV3;

	/** 当前画面的maskTV **/
	private TextView maskTV1;
	private TextView maskTV2;
	private TextView maskTV3;

	/** 当前画面的scoredTV **/
	private TextView scoredTV1;
	private TextView scoredTV2;
	private TextView scoredTV3;

	/** 当前画面的提示信息TV **/
	private TextView message;

	/** 当前画面的分数TV **/
	private TextView scoredTV;

	/** 当前画面的所有layout **/
	private RelativeLayout layout1, layout2;

	/** 当前画面的ProgressDialogManage **/
	private ProgressDialogManage pdm;

	/** 当前画面的注册按钮 **/
	private Button registsub;

	/** 当前画面的排行布局 **/
	private LinearLayout paiLayout1;

	/** 当前画面的排行布局 **/
	private LinearLayout paiLayout2;

	/** 当前画面的排行布局 **/
	private LinearLayout paiLayout3;

	/** 当前画面的usernameTV **/
	private TextView userNameET;

	/** 当前画面的loadedBT **/
	private Button load;

	/** 游戏逻辑返回应答字符串 **/
	private String respondStr;

	/** 当前画面的设置按钮 **/
	private LinearLayout settingbtn;
	/** 当前画面的设置按钮图片 **/
	private ImageView settingiv;
	/** 旋转动画对象 **/
	private Animation rotateAnim;
	/** 位移动画对象 **/
	private Animation tansAnim;
	/** 逆向位移动画对象 **/
	private Animation tansBackAnim;
	/** 当前画面的设置页面 **/
	private LinearLayout settingLayout;
	/** 当前画面的音效按钮 **/
	private Button soundbtn;
	/** 当前画面的音乐按钮 **/
	private Button musicbtn;
	/** 当前画面的返回按钮 **/
	private ImageButton backbt;

	private ImageView set;

	/**
	 * Flipped on each settings tap; true while the settings panel is shown.
	 */
	private boolean open;// 设置是否打开

	/** 登录成功后的用户id **/
	private String userID;
	/** 登录成功后的用户名 **/
	private String userName;

	/** 游戏所取得的分数 **/
	private String score = "0";

	/** 游戏id **/
	private String gameid;

	/** 注册时随机生成的密码,每个帐号各不相同 **/
	private final String userPwd = String.format("%016x", new SecureRandom().nextLong());

	/** 是否已经进行过登录标识 **/
	private boolean isLogin;

	/**
	 * findView must run before loadAnim, setListener and the listener line below, because they use
	 * the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		findView();
		loadAnim();
		setListener();

		// Both values come from the launching Intent, replacing the "0" default; a missing extra
		// makes the value null.
		score = getIntent().getStringExtra("score");
		gameid = getIntent().getStringExtra("gameid");

		// load gets its listener here; findView sets only registsub's.
		load.setOnClickListener(this);

		// Relies on Common.sharedPreferences being set up already; an empty stored id means no
		// account yet.
		userID = Common.sharedPreferences.getString("userID", "");
		userName = Common.sharedPreferences.getString("userName", "");

		// A saved id submits straight away; otherwise the registration panel layout1 is shown and
		// the results panel layout2 hidden.
		if (!userID.equals("")) {
			submitScore(userID, userName);
		} else {
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.GONE);
		}
	}

	/**
	 * 页面布局初始化方法
	 */
	public void findView() {
		// Looks up views from R.layout.login, so it must follow setContentView or findViewById
		// returns null.
		scoredTV = (TextView) findViewById(R.id.scored);
		scoredTV2 = (TextView) findViewById(R.id.score2);
		scoredTV1 = (TextView) findViewById(R.id.score1);
		scoredTV3 = (TextView) findViewById(R.id.score3);
		scoredTV3 = (TextView) findViewById(R.id.score3);

		maskTV1 = (TextView) findViewById(R.id.mask1);
		maskTV2 = (TextView) findViewById(R.id.mask2);
		maskTV3 = (TextView) findViewById(R.id.mask3);

		playerTV1 = (TextView) findViewById(R.id.player1);
		playerTV2 = (TextView) findViewById(R.id.player2);
		playerTV3 = (TextView) findViewById(R.id.player3);

		message = (TextView) findViewById(R.id.message);

		layout1 = (RelativeLayout) findViewById(R.id.layout1);
		layout2 = (RelativeLayout) findViewById(R.id.layout2);

		// The field is typed TextView, which is enough for reading the entered name.
		userNameET = (EditText) findViewById(R.id.usernameet);

		registsub = (Button) findViewById(R.id.registsub);
		registsub.setOnClickListener(this);

		load = (Button) findViewById(R.id.load);

		paiLayout1 = (LinearLayout) findViewById(R.id.pailayout1);
		paiLayout2 = (LinearLayout) findViewById(R.id.pailayout2);
		paiLayout3 = (LinearLayout) findViewById(R.id.pailayout3);

		settingbtn = (LinearLayout) findViewById(R.id.l_settingbtn);
		settingiv = (ImageView) findViewById(R.id.l_settingiv);

		settingLayout = (LinearLayout) findViewById(R.id.l_settingLayout);
		soundbtn = (Button) findViewById(R.id.l_soundbtn);
		musicbtn = (Button) findViewById(R.id.l_musicbtn);
		backbt = (ImageButton) findViewById(R.id.l_backbt);

	}

	/**
	 * 加载动画
	 */
	private void loadAnim() {
		// rotateAnim spins the settings icon; the linear interpolator keeps its speed constant.
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_action);
		// 采用线性变换施加于动画
		Interpolator ln = AnimationUtils
				.loadInterpolator(this, android.R.anim.linear_interpolator);
		rotateAnim.setInterpolator(ln);

		// Moves a view from one of its own heights below up to its place (Y from 1 to 0) over 500
		// ms; tansBackAnim runs the reverse.
		tansAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		tansAnim.setDuration(500);

		tansBackAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		tansBackAnim.setDuration(500);
	}

	/**
	 * 页面监听事件设置方法
	 */
	private void setListener() {
		settingbtn.setOnClickListener(this);
		musicbtn.setOnClickListener(this);
		soundbtn.setOnClickListener(this);
		backbt.setOnClickListener(this);
		// The panel starts hidden, matching open being false.
		settingLayout.setVisibility(View.INVISIBLE);
		// The button images show the Common flags as they are when the screen opens.
		if (Common.sound) {
			soundbtn.setBackgroundResource(R.drawable.sound);
		} else {
			soundbtn.setBackgroundResource(R.drawable.sound_no);
		}
		if (Common.music) {
			musicbtn.setBackgroundResource(R.drawable.music);
		} else {
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
	}

	/**
	 * 页面监听事件处理方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 注册
		case R.id.registsub:
			// onPostExecute runs on the main thread, so it can show dialogs and start a submission
			// directly.
			RegisterTask task = new RegisterTask() {

				@Override
				protected void onPostExecute(String[] result) {
					super.onPostExecute(result);
					// null means registration got no response.
					if (result == null) {
						AlertDialog dialog = new AlertDialog.Builder(
								ScoreSubmit.this).setTitle("提示")
								.setMessage("注册失败,网络异常")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								}).create();
						dialog.show();
					} else if (result[1].equals("1000")) {
						// Saving first lets the next onCreate submit without registering; commit
						// writes synchronously.
						Common.sharedPreferences.edit()
								.putString("userName", result[3])
								.putString("userID", result[2]).commit();
						submitScore(result[2], result[3]);
					} else {
						// Any other code shows the third field as the message.
						AlertDialog dia = new AlertDialog.Builder(
								ScoreSubmit.this).setTitle("提示")
								.setMessage(result[2])
								.setPositiveButton("用户名错误",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {

											}
										}).create();
						dia.show();
					}
				}
			};

			// An empty or blank name is rejected before any network call, and the task is never
			// run.
			if ("".equals(userNameET.getText().toString().trim())) {
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setTitle("提示").setMessage("用户名不能为空!")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).create();
				dialog.show();
			} else {
				// Sends the trimmed name and userPwd, which is generated once for each instance of
				// this screen.
				task.execute(userNameET.getText().toString().trim(), userPwd);
			}
			break;
		// 载入积分
		case R.id.load:
			// Opens CheckList for the current game id.
			Intent intent = new Intent();
			intent.setClass(this, CheckList.class);
			intent.putExtra("gameid", gameid);
			startActivity(intent);
			break;
		case R.id.l_settingbtn:
			settingiv.startAnimation(rotateAnim);
			// open flips on each tap and chooses slide in or slide out.
			open = !open;
			if (open) {
				settingLayout.startAnimation(tansAnim);
				settingLayout.setVisibility(View.VISIBLE);
			} else {
				settingLayout.startAnimation(tansBackAnim);
				settingLayout.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.l_musicbtn:
			// Toggles the shared flag, saves it as "music", then starts or stops MusicService to
			// match before updating the image.
			Common.music = !Common.music;
			SharedPreferences.Editor editor = Common.sharedPreferences.edit();
			editor.putBoolean("music", Common.music);
			editor.commit();
			domusic1();
			if (Common.music) {
				musicbtn.setBackgroundResource(R.drawable.music);
			} else {
				musicbtn.setBackgroundResource(R.drawable.music_no);
			}
			break;
		case R.id.l_soundbtn:
			// The sound flag is saved and shown here; nothing is played.
			Common.sound = !Common.sound;
			SharedPreferences.Editor editor1 = Common.sharedPreferences.edit();
			editor1.putBoolean("sound", Common.sound);
			editor1.commit();
			if (Common.sound) {
				soundbtn.setBackgroundResource(R.drawable.sound);
			} else {
				soundbtn.setBackgroundResource(R.drawable.sound_no);
			}
			break;
		case R.id.l_backbt:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled: its userID and userName extras replace the fields and
		// trigger a submission, so data must not be null then.
		switch (resultCode) {
		// 返回时直接提交分数
		case 1:
			userID = data.getStringExtra("userID");
			userName = data.getStringExtra("userName");
			submitScore(userID, userName);
			break;
		}
	}

	/**
	 * 分数提交
	 * 
	 * @param userID
	 * @param userName
	 */
	public void submitScore(final String userID, final String userName) {
		// Switches to the results panel and shows a cancelable progress dialog before the network
		// thread starts; each call makes a new ProgressDialogManage.
		isLogin = true;
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.VISIBLE);
		pdm = new ProgressDialogManage(this);
		pdm.createProgressDialog(null, "正在提交中...");
		// Built with no arguments on the main thread, the Handler uses that thread's Looper, so
		// handleMessage may touch views.
		Handler hanlder = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pdm.disProgressDialog();
				Score s = (Score) msg.obj;
				// A null obj stands for any failure in the worker; OK in the dialog closes the
				// screen.
				if (s == null) {
					message.setText("提交失败");
					AlertDialog dialog = new AlertDialog.Builder(ScoreSubmit.this).setTitle("提示")
							.setMessage("提交失败!").setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											finish();
										}
									}).create();
					dialog.show();
				} else {
					scoredTV.setText(score);
					message.setText(s.message);

					// Only case 1 has a break, so count 3 fills rows 3, 2 and 1, count 2 fills
					// rows 2 and 1, and count 1 fills row 1; any other count, including 0, fills
					// none.
					switch (s.count) {
					case 3:
						// The row whose player equals the current user name gets the highlight
						// background.
						if (s.player[2].equals(userName)) {
							paiLayout3
									.setBackgroundResource(R.drawable.bg_cur);
						}
						scoredTV3.setText(s.score[2]);
						maskTV3.setText(s.mask[2]);
						playerTV3.setText(s.player[2]);
					case 2:
						if (s.player[1].equals(userName)) {
							paiLayout2
									.setBackgroundResource(R.drawable.bg_cur);
						}
						scoredTV2.setText(s.score[1]);
						maskTV2.setText(s.mask[1]);
						playerTV2.setText(s.player[1]);
					case 1:
						if (s.player[0].equals(userName)) {
							paiLayout1
									.setBackgroundResource(R.drawable.bg_cur);
						}
						scoredTV1.setText(s.score[0]);
						maskTV1.setText(s.mask[0]);
						playerTV1.setText(s.player[0]);
						break;
					}
				}
			}
		};

		new Thread(new Runnable() {
			public void run() {
				Message msg = new Message();
				try {
					// All network calls run on this worker thread, off the main thread.
					String token = IntegralManage.getToken();
					// Drops the first seven characters of the response, so a 20-character reply
					// leaves 13; a null or shorter reply throws and is caught below.
					token = token.substring(7, token.length());
					respondStr = IntegralManage.submitScore(gameid,
							userID, userName, score, token);
					msg.obj = HttpUtils.getScore(respondStr);
				} catch (Exception e) {
					// Any exception ends in a null obj, which the handler reports as failure.
					msg.obj = null;
				}
				// The message is always sent, so the progress dialog is always dismissed.
				hanlder.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * 播放音乐
	 */
	private void domusic1() {
		// Called after the music flag is toggled: starts MusicService when music is on and stops
		// it otherwise.
		if (Common.music) {
			Intent intent_music = new Intent(this, MusicService.class);
			startService(intent_music);
		} else {
			Intent intent_music = new Intent(this, MusicService.class);
			stopService(intent_music);
		}
	}

	/**
	 * Both lifecycle overrides only call through to Activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
