/*
 * Shows a three-page grid of level tiles and, beneath it, the sum of all time ratings written as
 * "total/90". onCreate looks up the views, then builds the level lists, the page adapters and the
 * digit bitmaps. onResume rebuilds the grid with mode value 2 each time the screen comes forward
 * and recomputes the total from Common.timeRatings. The page index field survives those rebuilds,
 * so the grid reopens on the page last shown. Music follows Common.isInModelActivity and
 * MusicService, as on the mode screen.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridevia.christlink.R;
import com.pridevia.christlink.adapater.LevelitemAdapater;
import com.pridevia.christlink.info.LevelInfo;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.MusicService;
import com.pridevia.christlink.view.ImageNumberView;
import com.pridevia.christlink.view.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @TODO：时间模式
 *
 */
public class TimeModelActivity extends Activity implements View.OnClickListener {

	/**返回按钮**/
	private ImageButton backbtn;
	/**gallery中图标**/
	private LevelitemAdapater[] adpater;
	/**存放关卡数据**/
	private List<List<LevelInfo>> list;
	/**当前是第几页**/
	private int index;
	/**
	 * Replaced by a new ScrollLayout on every setGallery call.
	 */
	private ScrollLayout levelGallery;
	private RelativeLayout modelLayout;
	/**页码**/
	private ImageView levellocal1;
	private ImageView levellocal2;
	private ImageView levellocal3;
	/**总分数**/
	private ImageNumberView stats;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		setContentView(R.layout.models);
		findView();
		init();
	}
	
	public void init(){
		list = new ArrayList<List<LevelInfo>>();
		List<LevelInfo> levelInfolist1 = new ArrayList<LevelInfo>(); 
		List<LevelInfo> levelInfolist2 = new ArrayList<LevelInfo>(); 
		List<LevelInfo> levelInfolist3 = new ArrayList<LevelInfo>(); 
		// Same split as on the mode screen: twelve levels per page, numbered from 1, with the rest
		// after level 24 on page three.
		for(int j=0;j<Common.TOTALLEVEL;j++){
			LevelInfo info = new LevelInfo();
			info.setLevleid(j+1);
			if(j<12){
				levelInfolist1.add(info);
			}else if(j<24&&j>11){
				levelInfolist2.add(info);
			}else{
				levelInfolist3.add(info);
			}
		}
		list.add(levelInfolist1);
		list.add(levelInfolist2);
		list.add(levelInfolist3);
		
		// The big digit images are decoded from resources each time init runs, and all three
		// adapters share them.
		adpater = new LevelitemAdapater[3];
		Bitmap[] bitmaps = new Bitmap[]{
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big000),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0001),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0002),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0003),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0004),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0005),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0006),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0007),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0008),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_big0009),
		};
		for(int i=0;i<3;i++){
			adpater[i] = new LevelitemAdapater(this, list.get(i), bitmaps);
		}
		Bitmap[] bitmap1 = new Bitmap[]{
				BitmapFactory.decodeResource(getResources(), R.drawable.snow1),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow2),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow3),
		};
		// Digit images for the stats view, in the order listed. They are set once here, before
		// onResume writes the first total.
		Bitmap[] number = new Bitmap[]{
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0010),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0001),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0002),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0003),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0004),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0005),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0006),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0007),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0008),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0009),
				BitmapFactory.decodeResource(getResources(), R.drawable.shuzi_small0011),
		};
		stats.setMyBitmap(number);
	}
	
	public void findView(){
	    modelLayout = (RelativeLayout)findViewById(R.id.modelLayout);
	    levellocal1 = (ImageView)findViewById(R.id.levellocal1);
	    levellocal2 = (ImageView)findViewById(R.id.levellocal2);
	    levellocal3 = (ImageView)findViewById(R.id.levellocal3);
	    backbtn = (ImageButton)findViewById(R.id.backbt_model);
	    // The back button is the only clickable view this screen listens to.
	    backbtn.setOnClickListener(this);
	    stats = (ImageNumberView)findViewById(R.id.stats_model);
	}


	
	/**
	 * @TODO:选择模式后设置gallery
	 *
	 */
	public void setGallery(int model){
		// Clearing the layout first keeps the rebuilds in onResume from stacking pages. The build
		// itself matches the mode screen's grid, with three columns and scaled spacing.
		modelLayout.removeAllViews();
		levelGallery = new ScrollLayout(this);
		for(int i=0;i<3;i++){
			GridView appPage = new GridView(this); 
			adpater[i].setModel(model);
			appPage.setAdapter(adpater[i]);
			appPage.setVerticalSpacing((int)(24*GameConfig.widthScale));
			appPage.setNumColumns(3);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			levelGallery.addView(appPage,lp);
			appPage.setGravity(Gravity.CENTER);
		}
		levellocal1.setBackgroundResource(index == 0 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal2.setBackgroundResource(index == 1 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal3.setBackgroundResource(index == 2 ? R.drawable.pagecurrent : R.drawable.pageno);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		modelLayout.addView(levelGallery,lp);
		// Shows the page stored in index, which the listener below keeps current as the player
		// swipes.
		levelGallery.setToScreen(index);
		levelGallery.setOnItemSelectedListener(new ScrollLayout.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				TimeModelActivity.this.index = index;
				switch (index) {
				case 0:
					levellocal1.setBackgroundResource(R.drawable.pagecurrent);
					levellocal2.setBackgroundResource(R.drawable.pageno);
					levellocal3.setBackgroundResource(R.drawable.pageno);
					break;
				case 1:
					levellocal1.setBackgroundResource(R.drawable.pageno);
					levellocal2.setBackgroundResource(R.drawable.pagecurrent);
					levellocal3.setBackgroundResource(R.drawable.pageno);
					break;
				case 2:
					levellocal1.setBackgroundResource(R.drawable.pageno);
					levellocal2.setBackgroundResource(R.drawable.pageno);
					levellocal3.setBackgroundResource(R.drawable.pagecurrent);
					break;
				default:
					break;
				}
			}
		});

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbt_model:
			// Closing returns to the screen that started this one.
			finish();
			break;

		default:
			break;
		}
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Sent to the background, the screen stops the music and onRestart plays it again; a level
		// started from here clears the flag, and going back leaves the music to the mode screen.
		if (Common.isInModelActivity && !isFinishing() && !isChangingConfigurations()) {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restores music to match Common.music and marks the mode screens as in front again, so
		// the next onStop here can stop the music.
		domusic1();
		Common.isInModelActivity = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume so tiles come back in their current state. The total adds the
		// first Common.GUANKA ratings; e.g. ratings 3, 2 and 1 with the rest 0 give "6/90".
		setGallery(2);
		int total = 0;
		for(int i = 0;i<Common.GUANKA;i++){
			total+=Common.timeRatings[i];
		}
		stats.setText(new StringBuilder(String.valueOf(total)).append("/").append(90).toString());
	}
	
	private void domusic1() {
		// The service runs when Common.music is on and is stopped otherwise.
		if (Common.music) {
			Intent intent = new Intent(this, MusicService.class);
			startService(intent);
		} else {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}

}
