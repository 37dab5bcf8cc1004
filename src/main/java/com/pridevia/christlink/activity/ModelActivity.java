/*
 * Drives the mode-selection screen: a carousel of three mode cards (MyGallery fed by
 * CarouselAdapater) and, once a card is tapped, either a three-page grid of level tiles or the
 * endless-mode panel with its best level and score. onCreate runs findView, loadAnim, setListener
 * and init in that order, because the later steps use the views that findView looks up. The flag
 * ismodelselect and the page index are shared by the click, back-key and restart handlers, which
 * use them to switch between the carousel and the level view. Common.isInModelActivity and
 * Common.music decide whether the lifecycle callbacks start or stop MusicService.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridevia.christlink.R;
import com.pridevia.christlink.adapater.CarouselAdapater;
import com.pridevia.christlink.adapater.LevelitemAdapater;
import com.pridevia.christlink.info.LevelInfo;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameImage;
import com.pridevia.christlink.utils.MusicService;
import com.pridevia.christlink.utils.MyGallery;
import com.pridevia.christlink.view.ImageNumberView;
import com.pridevia.christlink.view.ScrollLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @TODO：模式界面
 */
public class ModelActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	private MyGallery modelGallery;
	/**
	 * One adapter per level page, built once in init. setGallery reuses them on every call and
	 * sets the chosen mode on each before attaching it to a new GridView.
	 */
	private LevelitemAdapater[] adpater;
	/**存放关卡数据**/
	private List<List<LevelInfo>> list;
	private List<LevelInfo> levelInfolist;
	private ImageButton endlessModelPlay;
	private CarouselAdapater carouseAdapater;
	/**是否没选择模式**/
	private boolean ismodelselect=true;
	/**
	 * Digit views for Common.top_endless and Common.top_score. They are filled in setListener and
	 * refreshed in onRestart, because a finished game may have raised either value.
	 */
	private ImageNumberView endlessModeltoplevel;
	private ImageNumberView endlesstopsorcenum;
	private ImageView levellocal1;
	private ImageView levellocal2;
	private ImageView levellocal3;
	private ScrollLayout levelGallery;
	/**
	 * Page of the level grid currently shown, 0 to 2. The ScrollLayout listener updates it,
	 * setGallery restores it, and leaving the level view resets it to 0.
	 */
	private int index;
	private RelativeLayout modelLayout;
	private ImageButton mback;
	private LinearLayout leveliconLayout;
	private ImageView modelContent;
	private Bitmap[] myBitmap;
	private LinearLayout levelicon;
	private LinearLayout endlessModelayout;
	private LinearLayout settingbtn;
	private ImageView settingiv;
	private LinearLayout settingLayout;
	//音乐声音按钮
	private Button musicbtn;
	private Button soundbtn;
	/**
	 * Whether the settings panel is shown. It starts false to match the INVISIBLE panel set in
	 * setListener and flips on every settings tap.
	 */
	private boolean open;

	/**
	 * Loaded once in loadAnim and replayed by onClick on every settings tap.
	 */
	private Animation rotateAnim;
	private Animation tansAnim;
	private Animation tansBackAnim;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏显示
		Common.setFullScreen(this);
		setContentView(R.layout.model);
		findView();
		loadAnim();
		setListener();
		init();
	}

	private void loadAnim() {
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_action);
		rotateAnim.setInterpolator(AnimationUtils.loadInterpolator(this,
				android.R.anim.linear_interpolator));
		// tansAnim moves the panel from one own height below its place up into place; tansBackAnim
		// moves it from its place down by one own height. Each runs for 500 ms, so the panel
		// slides up to open and down to close.
		tansAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f);
		tansAnim.setDuration(500);
		tansBackAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f);
		tansBackAnim.setDuration(500);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Marks the mode screens as in front so that onStop knows whether to stop the music.
		Common.isInModelActivity = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The flag is already cleared when the screen is left through the back button or the
		// endless play button, so in those cases the music is not stopped here.
		if(Common.isInModelActivity){
			stopmusic();
			Common.isInModelActivity = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Starts or stops MusicService to match the current Common.music setting.
		domusic1();
		Common.isInModelActivity = true;
		// When classic or time mode was chosen before leaving, the level grid is rebuilt on the
		// saved page. The endless panel needs no rebuild.
		if(!ismodelselect&&Common.model!=Common.MODEL_ENDLESS){
			setGallery(Common.model);
		}
		endlessModeltoplevel.setText(""+Common.top_endless);
		endlesstopsorcenum.setText(""+Common.top_score);
		if(Common.music){
			musicbtn.setBackgroundResource(R.drawable.music);
		}else{
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
	}

	/**
	 * @TODO:选择模式后设置gallery
	 *
	 */
	public void setGallery(int model){
		// Removing all views drops the previous ScrollLayout, so repeated calls from onItemClick
		// and onRestart replace the grid instead of stacking new pages on it.
		modelLayout.setVisibility(View.VISIBLE);
		levelicon.setVisibility(View.VISIBLE);
		modelLayout.removeAllViews();
		levelGallery = new ScrollLayout(this);
		// Three pages, each a three-column GridView over one adapter. The vertical spacing is 24
		// scaled by GameConfig.widthScale, e.g. a scale of 1.5 gives 36 pixels.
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
		// Page dots light the saved page, which setToScreen below shows again; the selection
		// listener then follows the swipes.
		levellocal1.setBackgroundResource(index == 0 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal2.setBackgroundResource(index == 1 ? R.drawable.pagecurrent : R.drawable.pageno);
		levellocal3.setBackgroundResource(index == 2 ? R.drawable.pagecurrent : R.drawable.pageno);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		modelLayout.addView(levelGallery,lp);
		// Jumps straight to the saved page, so coming back from a game keeps the page the player
		// was on.
		levelGallery.setToScreen(index);
		levelGallery.setOnItemSelectedListener(new ScrollLayout.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// The parameter hides the field, so the outer instance is named to store the page
				// the player swiped to.
				ModelActivity.this.index = index;
				switch (index) {
				case 0://当前第一页
					levellocal1.setBackgroundResource(R.drawable.pagecurrent);
					levellocal2.setBackgroundResource(R.drawable.pageno);
					levellocal3.setBackgroundResource(R.drawable.pageno);
					break;
				case 1://当前第2页
					levellocal1.setBackgroundResource(R.drawable.pageno);
					levellocal2.setBackgroundResource(R.drawable.pagecurrent);
					levellocal3.setBackgroundResource(R.drawable.pageno);
					break;
				case 2://当前第3页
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

	private void findView() {
		settingbtn = (LinearLayout) findViewById(R.id.m_settingbtn);
		settingiv = (ImageView) findViewById(R.id.m_settingiv);
		settingLayout = (LinearLayout) findViewById(R.id.m_settingLayout);
		soundbtn = (Button) findViewById(R.id.m_soundbtn);
		musicbtn = (Button) findViewById(R.id.m_musicbtn);
		mback = (ImageButton) findViewById(R.id.m_backbt);
		levelicon = (LinearLayout) findViewById(R.id.levelicon);
		levellocal1 = (ImageView) findViewById(R.id.levellocal1);
		levellocal2 = (ImageView) findViewById(R.id.levellocal2);
		levellocal3 = (ImageView) findViewById(R.id.levellocal3);
		modelGallery = (MyGallery) findViewById(R.id.modelgallery);
		modelContent = (ImageView) findViewById(R.id.modelcontent);
		endlessModelayout = (LinearLayout) findViewById(R.id.endlessmodelayout);
		endlessModeltoplevel = (ImageNumberView) findViewById(R.id.toplevelnum);
		endlesstopsorcenum = (ImageNumberView) findViewById(R.id.topsorcenum);
		endlessModelPlay = (ImageButton) findViewById(R.id.levelplaybt);
		modelLayout = (RelativeLayout) findViewById(R.id.modelLayout);
		// Placeholder only; setGallery builds a new ScrollLayout each time it runs.
		levelGallery = new ScrollLayout(this);
	}
	
	/**
	 * 设置监听器
	 */
	private void setListener() {
		modelGallery.setOnItemSelectedListener(this);
		modelGallery.setOnItemClickListener(this);
		settingbtn.setOnClickListener(this);
		musicbtn.setOnClickListener(this);
		soundbtn.setOnClickListener(this);
		mback.setOnClickListener(this);

		// Button backgrounds mirror the stored sound and music flags, and onClick swaps them on
		// each toggle.
		if(Common.sound){
			soundbtn.setBackgroundResource(R.drawable.sound);
		}else{
			soundbtn.setBackgroundResource(R.drawable.sound_no);
		}
		if(Common.music){
			musicbtn.setBackgroundResource(R.drawable.music);
		}else{
			musicbtn.setBackgroundResource(R.drawable.music_no);
		}
		
		settingLayout.setVisibility(View.INVISIBLE);
		
		// One set of digit bitmaps from GameImage is shared by both number views and handed over
		// before their first setText.
		myBitmap = GameImage.getInstand().score;
		endlessModeltoplevel.setMyBitmap(myBitmap);
		endlesstopsorcenum.setMyBitmap(myBitmap);
		endlessModeltoplevel.setText(""+Common.top_endless);
		endlesstopsorcenum.setText(""+Common.top_score);
		endlessModelPlay.setOnClickListener(this);
	}
	
	/**
	 * @TODO:初始化数据
	 *
	 */
	private void init() {
		list = new ArrayList<List<LevelInfo>>();
		List<LevelInfo> levelInfolist1 = new ArrayList<LevelInfo>(); 
		List<LevelInfo> levelInfolist2 = new ArrayList<LevelInfo>(); 
		List<LevelInfo> levelInfolist3 = new ArrayList<LevelInfo>(); 
		// Levels are numbered 1 to Common.TOTALLEVEL and split by the zero-based j: 0 to 11 go to
		// page one, 12 to 23 to page two, the rest to page three. For example, j = 12 becomes
		// level 13, the first tile on page two.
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
		
		List<Map<String, List<LevelInfo>>> levelpagelist = new ArrayList<Map<String,List<LevelInfo>>>();

		Map<String,List<LevelInfo>> page1 = new HashMap<String, List<LevelInfo>>();
		page1.put("page", levelInfolist1);
		levelpagelist.add(page1);

		Map<String,List<LevelInfo>> page2 = new HashMap<String, List<LevelInfo>>();
		page2.put("page", levelInfolist2);
		levelpagelist.add(page2);

		Map<String,List<LevelInfo>> page3 = new HashMap<String, List<LevelInfo>>();
		page3.put("page", levelInfolist3);
		levelpagelist.add(page3);


		// One map per carousel card under the key "modelbutton", in the order classic, time,
		// endless. That order must match positions 0, 1 and 2 in onItemSelected and onItemClick.
		List<Map<String,Integer>> imglist = new ArrayList<Map<String,Integer>>();
		Map<String,Integer> map = new HashMap<String, Integer>();
		map.put("modelbutton", R.drawable.classicmodelbg);
		imglist.add(map);
		Map<String,Integer> map1 = new HashMap<String, Integer>();
		map1.put("modelbutton", R.drawable.timemodelbg);
		imglist.add(map1);
		Map<String,Integer> map2 = new HashMap<String, Integer>();
		map2.put("modelbutton", R.drawable.endlessmodelbg);
		imglist.add(map2);

		// All three adapters share GameImage's levelNumber bitmaps and differ only in their page's
		// list of levels.
		adpater = new LevelitemAdapater[3];
		for(int i=0;i<3;i++){
			adpater[i] = new LevelitemAdapater(this, list.get(i), GameImage.getInstand().levelNumber);
		}
		
		carouseAdapater = new CarouselAdapater(this,imglist);
			
		modelGallery.setAdapter(carouseAdapater);
		// Selects the first card and shows its description directly, so the text matches position
		// 0 before any selection callback arrives.
		modelGallery.setSelection(0);
		modelContent.setBackgroundResource(R.drawable.classicmodelcontent);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.levelplaybt://无尽模式进入游戏
			// Clearing the flag first keeps onStop from stopping the service again. The service is
			// stopped here only when music is on. The endless game always starts at level 1.
			Common.isInModelActivity = false;
			if (Common.music) {
				Intent intent = new Intent(this, MusicService.class);
				stopService(intent);
			}
			Intent i = new Intent(this,PlayGameActivity.class);
			i.putExtra("model", Common.MODEL_ENDLESS);
			i.putExtra("level", 1);
			startActivity(i);

			break;
		case R.id.m_backbt://返回按钮
			// On the carousel, back closes the screen. From a level grid or the endless panel, it
			// returns to the carousel and resets the page to 0, so the next chosen mode opens on
			// page one.
			if(ismodelselect){
				Common.isInModelActivity = false;
				finish();
			}else{
				modelGallery.setVisibility(View.VISIBLE);
				modelContent.setVisibility(View.VISIBLE);
				modelLayout.setVisibility(View.GONE);
				levelicon.setVisibility(View.GONE);
				endlessModelayout.setVisibility(View.GONE);
				ismodelselect = true;
				index = 0;
			}
			break;
		case R.id.m_musicbtn:
			// The toggle is written to shared preferences with commit, which saves it
			// synchronously, and domusic1 then starts or stops the service to match.
			Common.music = !Common.music;
			SharedPreferences.Editor editor = Common.sharedPreferences.edit();
			editor.putBoolean("music", Common.music);
			editor.commit();
			domusic1();
			if(Common.music){
				musicbtn.setBackgroundResource(R.drawable.music);
			}else{
				musicbtn.setBackgroundResource(R.drawable.music_no);
			}
			break;
		case R.id.m_soundbtn://声音控制
			Common.sound = !Common.sound;
			SharedPreferences.Editor editors = Common.sharedPreferences.edit();
			editors.putBoolean("sound", Common.sound);
			editors.commit();
			if(Common.sound){
				soundbtn.setBackgroundResource(R.drawable.sound);
			}else{
				soundbtn.setBackgroundResource(R.drawable.sound_no);
			}
			break;
		case R.id.m_settingbtn://设置按钮
			// The settings icon spins on every tap. The slide animation starts before the
			// visibility changes, so the panel stays drawn while it slides in or out.
			settingiv.startAnimation(rotateAnim);//播放动画
			open = !open;
			if(open){
				settingLayout.startAnimation(tansAnim);
				settingLayout.setVisibility(View.VISIBLE);
			}else{
				settingLayout.startAnimation(tansBackAnim);
				settingLayout.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Swaps the description image for the card now centred in the carousel. Any position
		// outside 0 to 2 leaves it unchanged.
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
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Hides the carousel and marks a mode as chosen. Common.model keeps the choice so that
		// onRestart can rebuild the same grid.
		modelGallery.setVisibility(View.GONE);
		modelContent.setVisibility(View.GONE);

		ismodelselect = false;
		switch (position) {
		case 0:	
			Common.model = Common.MODEL_CLASS;
			setGallery(Common.model);
			break;
		case 1:			
			Common.model = Common.MODEL_TIME;
			setGallery(Common.model);
			break;
		case 2:			
			// Endless mode has no level grid; it shows the panel whose play button launches level
			// 1.
			Common.model = Common.MODEL_ENDLESS;
			modelLayout.setVisibility(View.GONE);
			endlessModelayout.setVisibility(View.VISIBLE);
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back inside a mode view returns to the carousel, as the back button does. It returns
		// without calling super, so the activity stays open.
		if(keyCode == KeyEvent.KEYCODE_BACK&&!ismodelselect){
			modelGallery.setVisibility(View.VISIBLE);
			modelContent.setVisibility(View.VISIBLE);
			endlessModelayout.setVisibility(View.GONE);
			modelLayout.setVisibility(View.GONE);
			levelicon.setVisibility(View.GONE);
			ismodelselect = true;
			index = 0;
		}else{
			// Other keys, and back on the carousel, fall through to Activity's default handling.
			if(keyCode == KeyEvent.KEYCODE_BACK&&ismodelselect){
				ismodelselect = false;
			}
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Makes the service's running state follow Common.music.
	 */
	private void domusic1() {
		if (Common.music) {
			Intent intent = new Intent(this, MusicService.class);
			startService(intent);
		} else {
			Intent intent = new Intent(this, MusicService.class);
			stopService(intent);
		}
	}

	/**
	 * Stops the service whatever the music setting is.
	 */
	private void stopmusic() {
		Intent intent = new Intent(this, MusicService.class);
		stopService(intent);
	}

}
