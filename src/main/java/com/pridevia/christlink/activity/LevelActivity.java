/*
 * Lets the player pick a game mode from a carousel of three entries, showing a description image
 * for the entry in focus and a star total across modes. Selecting an entry swaps modelContent's
 * background, and clicking it opens ClassModelActivity, TimeModelActivity or BaofenActivity.
 * onResume recomputes the total from Common.classRatings and Common.timeRatings each time the
 * screen comes to the front. Common.isLevel together with the lifecycle methods decides whether
 * MusicService is stopped when the screen stops and restarted when it returns.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pridevia.christlink.R;
import com.pridevia.christlink.adapater.CarouselAdapater;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;
import com.pridevia.christlink.utils.MyGallery;
import com.pridevia.christlink.view.ImageNumberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelActivity extends Activity implements AdapterView.OnItemSelectedListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private MyGallery modelGallery;
	private ImageView modelContent;
	private ImageButton backbtn;
	private ImageNumberView stats;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		setContentView(R.layout.level);
		findView();
		setListener();
		// findView must run first because both setListener and init use the view fields it
		// assigns.
		init();
	}

	public void findView() {
		modelGallery = (MyGallery) findViewById(R.id.modelLayout_level);
		modelContent = (ImageView) findViewById(R.id.modelcontent_level);
		backbtn = (ImageButton) findViewById(R.id.backbt_level);
		stats = (ImageNumberView) findViewById(R.id.stats_level);
	}

	public void setListener() {
		modelGallery.setOnItemClickListener(this);
		modelGallery.setOnItemSelectedListener(this);
		backbtn.setOnClickListener(this);
	}

	public void init() {
		// List order fixes the carousel positions: 0 classic, 1 time, 2 endless, and
		// onItemSelected and onItemClick switch on those same indices, so adding or reordering
		// entries needs matching cases there.
		List<Map<String, Integer>> imglist = new ArrayList<Map<String, Integer>>();
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("modelbutton", R.drawable.classicmodelbg);
		imglist.add(map);
		map = new HashMap<String, Integer>();
		map.put("modelbutton", R.drawable.timemodelbg);
		imglist.add(map);
		map = new HashMap<String, Integer>();
		map.put("modelbutton", R.drawable.endlessmodelbg);
		imglist.add(map);
		CarouselAdapater madapter = new CarouselAdapater(this, imglist);
		modelGallery.setAdapter(madapter);
		modelContent.setBackgroundResource(R.drawable.classicmodelcontent);

		Bitmap[] bitmaps = {
				BitmapFactory.decodeResource(getResources(), R.drawable.snow1),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow2),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow3) };
		// The order is positional: entries 1 to 9 use the resources with suffixes 0001 to 0009,
		// while the 0010 resource sits at index 0 and the 0011 resource at index 10, so reordering
		// changes which bitmap stats gets for each index.
		Bitmap[] number = {
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0010),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0001),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0002),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0003),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0004),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0005),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0006),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0007),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0008),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0009),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.shuzi_small0011) };
		stats.setMyBitmap(number);
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A position outside 0 to 2 matches no case and keeps the current image; init already
		// shows position 0's description, so something is visible before the first selection
		// event.
		switch (position) {
		case 0:
			modelContent.setBackgroundResource(R.drawable.classicmodelcontent);
			break;
		case 1:
			modelContent.setBackgroundResource(R.drawable.timemodelcontent);
			break;
		case 2:
			modelContent.setBackgroundResource(R.drawable.endlessmodelcontent);
			break;
		}

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Cleared before the mode screen opens so that this screen's onStop, which follows when
		// the new screen covers it, leaves the music running; onStart sets the flag again on
		// return.
		Common.isLevel = false;
		switch (position) {
		case 0:
			Intent intent1 = new Intent();
			intent1.setClass(LevelActivity.this, ClassModelActivity.class);
			startActivity(intent1);
			break;
		case 1:
			Intent intent2 = new Intent();
			intent2.setClass(LevelActivity.this, TimeModelActivity.class);
			startActivity(intent2);
			break;
		case 2:
			Intent intent3 = new Intent();
			intent3.setClass(LevelActivity.this, BaofenActivity.class);
			startActivity(intent3);
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Common.isLevel = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Sent to the background, the screen stops the music and onRestart plays it again; a mode
		// screen opened from here clears the flag, and going back leaves the music to the menu.
		if (Common.isLevel && !isFinishing() && !isChangingConfigurations()) {
			Intent j = new Intent(this, MusicService.class);
			this.stopService(j);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbt_level:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recomputed on every resume so ratings earned in a mode screen appear on return; both
		// arrays are summed over their first GUANKA entries, e.g. sums of 30 and 12 give the text
		// 42/180, 180 being a fixed denominator.
		int count = 0;
		for (int i = 0; i < Common.GUANKA; i++) {
			count += Common.classRatings[i];
		}
		for (int j = 0; j < Common.GUANKA; j++) {
			count += Common.timeRatings[j];
		}
		stats.setText(new StringBuilder(String.valueOf(count)).append("/")
				.append(180).toString());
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
	    /**
	     * Pairs with onStop: after the screen was stopped in the background, domusic1 starts
	     * MusicService again if Common.music is on and keeps it stopped otherwise.
	     */
	    @Override
		protected void onRestart() {
			super.onRestart();
			domusic1(); 
		}
}
