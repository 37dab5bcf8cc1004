package com.pridevia.christlink.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.pridevia.christlink.R;

/**
 * Loops background music for as long as the service is started or bound.
 */
public class MusicService extends Service {
	
	MediaPlayer mPlayer;
	String tag="MusicSerice";
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.i(tag, "MusicSerice onBind()");
		// onBind returns null, so binding clients get no interface; the bind call only starts
		// playback.
		mPlayer.start();
		return null;
	}
	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(tag, "MusicService onUnbind()");
		// Paused, not stopped, so a later bind or start can play it again without a prepare.
		mPlayer.pause();
		return super.onUnbind(intent);
	}
	
	@Override
	public void onCreate() {
		// The player exists only after onCreate; the other callbacks assume it is there and not
		// released.
		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bgmusic);
		mPlayer.setLooping(true);
		Log.i(tag, "MusicService onCreate()");
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		// The player is stopped and released; a new service builds its own in onCreate.
		mPlayer.stop();
		mPlayer.release();
		Log.i(tag, "MusicSerice onDestroy()");
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		mPlayer.start();
		super.onStart(intent, startId);
	}

}
