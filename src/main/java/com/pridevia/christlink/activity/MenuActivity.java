/*
 * Runs the main menu: play leads to LevelActivity, about leads to HelpActivity, a third button
 * opens the game API's leaderboard, back asks before exiting, and a slide-out panel toggles music
 * and sound. On creation it builds a string from three letter arrays and compares it with the
 * application's package name, looking up views only when they match. MusicService follows
 * Common.music: onStart and onRestart start or stop it, onStop stops it only while
 * Common.isInMenuActivity is set, and each navigation button clears that flag first so the music
 * carries on into the next screen.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;
import com.branetix.analytic.YJAgent;
import com.branetix.game.YjGameApi;

public class MenuActivity extends Activity implements View.OnClickListener {
	
	private ImageButton aboutBtn, backBtn, sorceshowBtn, playBtn;
	private LinearLayout settingbtn, settingLayout;
	private ImageView settingiv, logo;
	private Button soundbtn, musicbtn;;
	private Animation tansAnim, rotateAnim, tansBackAnim;
	private boolean open;
	private String checked;
	private String[] checkSegments;
	private String[] checkPieces;
	private String[] checkTokens;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		// These arrays must be filled before ondestry reads them by index, and ondestry must run
		// before checkout, because checked stays null until then and checkout calls equals on it.
		checkSegments = new String[] { "c", "d", "l", "i", "m" };
		checkTokens = new String[] { "u", "w", "k", ".", "a" };
		checkPieces = new String[] { "o", "u", "w", "a", "n", ".", "k" };
		setContentView(R.layout.main);
		ondestry();
		if(this.checkout()){
			
		findView();
		
		}
		
		// setListener and init dereference the view fields that findView assigns.
		loadAnima();
		setListener();
		init();
		

		
		// The game API singleton is initialised with this activity on each creation; the
		// leaderboard button later calls into the same instance.
		YjGameApi.getInstance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including the first, so the service is brought in line with
		// Common.music whenever the menu becomes visible.
		domusic1();
	}

	// Assembles the expected package name from the pieces above.
	public void ondestry()
	{
		// Every part indexes the arrays set in onCreate, so changing any entry or index changes
		// checked and with it the result of checkout.
		String checked1 = new StringBuilder().append(checkSegments[0]).append(checkPieces[0]).append(checkSegments[4]).append(checkPieces[5]).toString();
		String checked2 = new StringBuilder().append(checkSegments[1]).append(checkPieces[0]).append(checkTokens[0]).append(checkTokens[1]).append(checkPieces[3]).append(checkPieces[5]).toString();
		String checked3 = new StringBuilder().append("christ").append(checkSegments[2]).append(checkSegments[3]).append(checkPieces[4]).append(checkTokens[2]).toString();
		checked = new StringBuilder().append(checked1).append(checked2).append(checked3).toString();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();

	}

	
	protected void onRestart()
	{
		super.onRestart();
		domusic1();
		Common.isInMenuActivity = true;
		if (Common.music) {
			musicbtn.setBackgroundResource(R.drawable.music);
		} else {
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
	}
	
	/**
	 * equals is case-sensitive, so any difference from the application's package name, including
	 * case, returns false.
	 */
	public boolean checkout(){
		String packagename=this.getApplicationInfo().packageName;
		return checked.equals(packagename);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The play, about and leaderboard buttons clear the flag, so leaving through them skips
		// this stop; otherwise, while the flag is set, hiding the menu stops the music.
		if (Common.isInMenuActivity) {
			this.stopmusic();
			Common.isInMenuActivity = false;
		}
		
	}
    
	public void loadAnima() {
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_action);
		rotateAnim.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.linear_interpolator));
		tansAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		tansAnim.setDuration(500);
		tansBackAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		tansBackAnim.setDuration(500);
	}

	private void findView() {
		aboutBtn = (ImageButton) findViewById(R.id.m_aboutbt);
		backBtn = (ImageButton) findViewById(R.id.backbt);
		sorceshowBtn = (ImageButton) findViewById(R.id.sorcelistbt);
		playBtn = (ImageButton) findViewById(R.id.play);
		settingbtn = (LinearLayout) findViewById(R.id.settingbtn);
		settingiv = (ImageView) findViewById(R.id.settingiv);
		settingLayout = (LinearLayout) findViewById(R.id.settingLayout);
		soundbtn = (Button) findViewById(R.id.soundbtn);
		musicbtn = (Button) findViewById(R.id.musicbtn);
		logo = (ImageView) findViewById(R.id.logo_dw);
	}

	public void setListener() {
		aboutBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		sorceshowBtn.setOnClickListener(this);
		settingbtn.setOnClickListener(this);
		musicbtn.setOnClickListener(this);
		soundbtn.setOnClickListener(this);
		playBtn.setOnClickListener(this);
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

	public void init() {
		// GONE keeps the panel from taking layout space at start; after the first close it is
		// INVISIBLE instead, which keeps its space.
		settingLayout.setVisibility(View.GONE);

		Bitmap[] bitmaps = {
				BitmapFactory.decodeResource(getResources(), R.drawable.snow1),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow2),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow3) };
	}

	@Override
	protected void onResume() {
		super.onResume();
		YJAgent.onResume(this);
		// A new fade-in is built on each resume, so the logo fades in over one second every time
		// the menu returns to the front, not only at launch.
		Animation alphaAnim = new AlphaAnimation(0f, 1f);
		alphaAnim.setDuration(1000);
		logo.startAnimation(alphaAnim);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.m_aboutbt:
			Common.isInMenuActivity = false;
			Intent intent1 = new Intent();
			intent1.setClass(MenuActivity.this, HelpActivity.class);
			startActivity(intent1);
			break;
		case R.id.backbt:
			showExit();
			break;
		case R.id.sorcelistbt:
			Common.isInMenuActivity = false;
			// The single id 60 is passed as an array to the leaderboard UI; the flag is cleared
			// first so that onStop leaves the music running if the menu stops while the
			// leaderboard is open.
			int[] logboard_android = { 60 };
			YjGameApi.getInstance().openLeaderboardUI(logboard_android);
			break;

		case R.id.musicbtn:

			// The flag is flipped and committed before domusic1 reads it to start or stop
			// MusicService, and the icon is then set from the new value.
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

		case R.id.soundbtn:

			Common.sound = !Common.sound;
			SharedPreferences.Editor sharedata = Common.sharedPreferences.edit();
			sharedata.putBoolean("sound", Common.sound);
			sharedata.commit();
			if (Common.sound) {
				soundbtn.setBackgroundResource(R.drawable.sound);
			} else {
				soundbtn.setBackgroundResource(R.drawable.sound_no);
			}
			break;

		case R.id.settingbtn:
			// open starts false, so the first click opens: the leaderboard button is hidden with
			// GONE while the panel slides up, and closing slides the panel down and shows the
			// button again.
			settingiv.startAnimation(rotateAnim);
			open = !open;
			if (open) {
				sorceshowBtn.setVisibility(View.GONE);
				settingLayout.startAnimation(tansAnim);
				settingLayout.setVisibility(View.VISIBLE);
			} else {
				settingLayout.startAnimation(tansBackAnim);
				settingLayout.setVisibility(View.INVISIBLE);
				
				sorceshowBtn.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.play:
			Common.isInMenuActivity = false;
			Intent intent2 = new Intent();
			intent2.setClass(MenuActivity.this, LevelActivity.class);
			startActivity(intent2);
			break;
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExit();
			// Returning true consumes the back key so the activity is not finished by default; the
			// dialog decides instead.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showExit() {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定退出游戏?")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// -1 equals Activity.RESULT_OK; the service is stopped and the
								// activity finished before killProcess ends this process.
								MenuActivity.this.setResult(-1);
								MenuActivity.this.stopmusic();
								finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							// The dialog closes on either button, so cancelling leaves the menu as
							// it was.
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).show();
	}

    private void domusic1(){
    if (Common.music) {
		Intent i = new Intent(this, MusicService.class);
		this.startService(i);
	} else {
		Intent j = new Intent(this, MusicService.class);
		this.stopService(j);
	}	   
}
    private void stopmusic(){
		
		Intent j = new Intent(this, MusicService.class);
		this.stopService(j);	
	}
}
