/*
 * Level picker for the class mode: it splits the levels across three pages of a swipeable
 * ScrollLayout, each page a three-column grid fed by its own LevelitemAdapater. It also shows the
 * sum of all class ratings out of 90. onCreate builds the level lists, adapters and digit images
 * once, and each onResume rebuilds the gallery on the page last viewed and recomputes the total.
 * index holds that page and is updated by the gallery's selection listener. Common.isClass, set in
 * onStart, decides whether onStop stops MusicService, and onRestart starts or stops it by the
 * music setting.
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

public class ClassModelActivity extends Activity implements View.OnClickListener {
	/**
	 * One adapter per page, created in init and reused each time setGallery builds new grids.
	 */
	private LevelitemAdapater adpater[];
	private ScrollLayout levelGallery;
	private ImageButton backbtn;
	private RelativeLayout modelLayout;
	private ImageView levellocal1, levellocal2, levellocal3;
	private ImageNumberView stats;// 关卡评级总数
	private List<List<LevelInfo>> list;
	/**
	 * Page last shown, 0 to 2; it starts at 0 and survives gallery rebuilds, so resuming returns
	 * to the same page.
	 */
	private int index;
	/**
	 * Ten large digit images shared by all three adapters and recycled in onDestroy.
	 */
	private Bitmap[] bitmaps;
	private Bitmap[] number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		setContentView(R.layout.models);
		findView();
		init();
	}

	public void init() {
		list = new ArrayList<List<LevelInfo>>();
		List<LevelInfo> levelInfolist1 = new ArrayList<LevelInfo>();
		List<LevelInfo> levelInfolist2 = new ArrayList<LevelInfo>();
		List<LevelInfo> levelInfolist3 = new ArrayList<LevelInfo>();
		// Levels get 1-based ids and fill pages by position: j 0-11 (ids 1-12) go to page one, j
		// 12-23 (ids 13-24) go to page two, and every later level goes to page three.
		for (int j = 0; j < Common.TOTALLEVEL; j++) {
			LevelInfo info = new LevelInfo();
			info.setLevleid(j + 1);
			if (j < 12) {
				levelInfolist1.add(info);
			} else if (j < 24 && j > 11) {
				levelInfolist2.add(info);
			} else {
				levelInfolist3.add(info);
			}
		}
		list.add(levelInfolist1);
		list.add(levelInfolist2);
		list.add(levelInfolist3);
		adpater = new LevelitemAdapater[3];
		bitmaps = new Bitmap[10];
		bitmaps[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big000);
		bitmaps[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0001);
		bitmaps[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0002);
		bitmaps[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0003);
		bitmaps[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0004);
		bitmaps[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0005);
		bitmaps[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0006);
		bitmaps[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0007);
		bitmaps[8] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0008);
		bitmaps[9] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_big0009);
		// Must follow the digit decoding above, since each adapter is given the bitmaps array.
		for (int i = 0; i < 3; i++) {
			adpater[i] = new LevelitemAdapater(this, list.get(i), bitmaps);
		}
		Bitmap[] bitmaps = new Bitmap[] {
				BitmapFactory.decodeResource(getResources(), R.drawable.snow1),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow2),
				BitmapFactory.decodeResource(getResources(), R.drawable.snow3) };
		// Eleven images are handed to the rating total view.
		number = new Bitmap[11];
		// 初始化数字
		number[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0010);
		number[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0001);
		number[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0002);
		number[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0003);
		number[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0004);
		number[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0005);
		number[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0006);
		number[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0007);
		number[8] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0008);
		number[9] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0009);
		number[10] = BitmapFactory.decodeResource(getResources(),
				R.drawable.shuzi_small0011);

		stats.setMyBitmap(number);
	}

	/**
	 * stats must be found here, before init calls setMyBitmap on it.
	 */
	public void findView() {
		modelLayout = (RelativeLayout) findViewById(R.id.modelLayout);
		levellocal1 = (ImageView) findViewById(R.id.levellocal1);
		levellocal2 = (ImageView) findViewById(R.id.levellocal2);
		levellocal3 = (ImageView) findViewById(R.id.levellocal3);
		backbtn = (ImageButton) findViewById(R.id.backbt_model);
		backbtn.setOnClickListener(this);
		stats = (ImageNumberView) findViewById(R.id.stats_model);
	}

	/**
	 * Discards the previous gallery and builds a new one with three fresh grids, so calling this
	 * on each resume never stacks galleries inside modelLayout.
	 */
	public void setGallery(int model) {
		modelLayout.removeAllViews();
		levelGallery = new ScrollLayout(this);
		for (int i = 0; i < 3; i++) {
			GridView appPage = new GridView(this);
			// The model value is pushed into every adapter before the adapter is attached to its
			// grid.
			adpater[i].setModel(model);
			appPage.setAdapter(adpater[i]);
			// The row gap scales from 24 px at 480 px wide; for example, widthScale 1.5 gives 36
			// px.
			appPage.setVerticalSpacing((int) (24 * GameConfig.widthScale));
			appPage.setNumColumns(3);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			levelGallery.addView(appPage, lp);
			appPage.setGravity(Gravity.CENTER);
		}
		// The page dots light the saved page, which the gallery shows again just below.
		levellocal1.setBackgroundResource(index == 0 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal2.setBackgroundResource(index == 1 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal3.setBackgroundResource(index == 2 ? R.drawable.pagecurrent : R.drawable.pageno);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		modelLayout.addView(levelGallery, lp);
		// Shows the saved page in the new gallery so it matches the dots set above.
		levelGallery.setToScreen(index);
		levelGallery.setOnItemSelectedListener(new ScrollLayout.OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				// Stores the page so the next rebuild in setGallery reopens it; an index outside
				// 0-2 leaves the dots unchanged.
				ClassModelActivity.this.index = index;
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
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the ten shared digit images held in the field (the local array in init holds
		// other images) and the eleven rating images; none of them can be drawn afterwards.
		for (int i = 0; i < bitmaps.length; i++) {
			bitmaps[i].recycle();
		}
		for (int i = 0; i < number.length; i++) {
			number[i].recycle();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbt_model:
			finish();
			break;
		}
	}

	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume with model 1, keeping the saved page.
		setGallery(1);
		int total = 0;
		// Sums Common.GUANKA ratings; for example, ratings 3, 2, 1 with the rest 0 give a total of
		// 6, shown as 6/90.
		for (int i = 0; i < Common.GUANKA; i++) {
			total += Common.classRatings[i];
		}

		// The maximum is written as 30 times 3, which is 90.
		stats.setText(total + "/" + 30 * 3);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Set on each start; onStop checks it before stopping the music.
		Common.isClass = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Sent to the background, the screen stops the music and onRestart plays it again; a level
		// started from here clears the flag, and going back leaves the music to the mode screen.
		if (Common.isClass && !isFinishing() && !isChangingConfigurations()) {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restores the music stopped in onStop when the screen returns from the background.
		domusic1();
	}

	// 根据音乐的开关音乐状态来判断是否开关service
	private void domusic1() {
		// The service state follows Common.music: started when it is on, stopped when it is off.
		if (Common.music) {
			Intent intent = new Intent(this, MusicService.class);
			startService(intent);
		} else {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}
}
