/*
 * Shows a help screen with a settings panel that slides in and out and toggles background music
 * and sound effects. Each toggle flips a shared flag in Common, writes it to
 * Common.sharedPreferences and swaps the button image; the music toggle also starts or stops
 * MusicService. Common.isInHelpActivity ties the lifecycle to the music: onStart sets it, the back
 * key and back button clear it before finishing, and onStop stops the music only while it is still
 * set, so going back keeps music playing while being sent to the background silences it.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

public class HelpActivity extends Activity implements View.OnClickListener {
	private LinearLayout settingbtn, settingLayout;
	private ImageView settingiv,set;
	private Button soundbtn, musicbtn;
	private ImageButton backbt;
	private Animation tansAnim, rotateAnim, tansBackAnim;
	/**
	 * Whether the settings panel is shown; it starts false, matching the INVISIBLE state
	 * setListener gives the panel, and each settings click flips it.
	 */
	private boolean open;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		setContentView(R.layout.help);
		findView();
		// findView must run first because setListener dereferences the views it assigns; the
		// animations only need to exist before the first settings click.
		loadAnim();
		setListener();
	}

	private void findView() {
		settingbtn = (LinearLayout) findViewById(R.id.h_settingbtn);
		settingiv = (ImageView) findViewById(R.id.h_settingiv);
		settingLayout = (LinearLayout) findViewById(R.id.h_settingLayout);
		soundbtn = (Button) findViewById(R.id.h_soundbtn);
		musicbtn = (Button) findViewById(R.id.h_musicbtn);
		backbt = (ImageButton) findViewById(R.id.h_backbt);
	}

	private void setListener() {
		settingbtn.setOnClickListener(this);
		musicbtn.setOnClickListener(this);
		soundbtn.setOnClickListener(this);
		backbt.setOnClickListener(this);
		settingLayout.setVisibility(View.INVISIBLE);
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

	private void loadAnim() {
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_action);
		rotateAnim.setInterpolator(AnimationUtils
				.loadInterpolator(this,
						android.R.anim.linear_interpolator));
		// Starts one panel height below its final place (fromY 1) and slides up to it (toY 0) in
		// 500 ms; tansBackAnim does the reverse to slide the panel out.
		tansAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		tansAnim.setDuration(500);
		tansBackAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		tansBackAnim.setDuration(500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Clearing the flag before finish tells onStop that the user is going back, so it leaves
		// the music running for the previous screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Common.isInHelpActivity = false;
			this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Common.isInHelpActivity = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(Common.isInHelpActivity){
             this.stopmusic();
             Common.isInHelpActivity=false;
	}
	}

	/**
	 * Runs when the screen returns after onStop stopped MusicService; domusic1 restarts it if
	 * Common.music is on, and the music icon is refreshed because the menu can toggle Common.music
	 * in between.
	 */
	protected void onRestart() {
		super.onRestart();
		domusic1();
		Common.isInHelpActivity = true;
		if (Common.music) {
			musicbtn.setBackgroundResource(R.drawable.music);
		} else {
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.h_settingbtn:

			settingiv.startAnimation(rotateAnim);
			open = !open;
			if (open) {
				settingLayout.startAnimation(tansAnim);
				settingLayout.setVisibility(View.VISIBLE);
			} else {
				settingLayout.startAnimation(tansBackAnim);
				settingLayout.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.h_musicbtn:
			Common.music = !Common.music;
			// commit writes the new value synchronously before domusic1 acts on it, so the stored
			// setting and the service follow the same value.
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

		case R.id.h_soundbtn:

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

		case R.id.h_backbt:
			Common.isInHelpActivity = false;
			this.finish();
			break;

		}

	}
	
	private void domusic1() {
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
