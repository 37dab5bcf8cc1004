/*
 * Splash screen that records the real screen size and checks the app's package name against a
 * string assembled from letter fragments. Only when they match does it start a dot animation, read
 * saved progress and load images and sound on a worker thread. A Timer bumps index every 300 ms
 * and posts message 2, so the handler redraws the dots on the main thread. The loader thread posts
 * message 1 when it is done, which cancels the timer and opens MenuActivity. If the check fails,
 * nothing is loaded and the screen stays as it is.
 */
package com.pridevia.christlink;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.pridevia.christlink.activity.MenuActivity;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameImage;
import com.pridevia.christlink.view.LoadingView;
import com.branetix.analytic.YJAgent;

import java.util.Timer;
import java.util.TimerTask;

public class Loading extends Activity {
	private LoadingView loading;
	private Timer timer;
	private int index = 0;
	// 校验包名
	private String[] checkFragmentsA;// 包名碎片
	private String[] checkFragmentsB;// 包名碎片
	private String[] checkFragmentsC;
	private String checked;
	/**
	 * Created during construction on the main thread, so messages sent from the Timer and loader
	 * threads are handled there, where views may be touched.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				loading.setLength(index);
			 	break;
			case 1:
				// Cancelling first stops further message-2 ticks from reaching a view whose
				// activity is about to finish.
				timer.cancel();
			   start();
			   break;
			default:
				break;
			}	
		}
		private void start() {
			Intent i = new Intent(Loading.this,MenuActivity.class);
			startActivity(i);
			finish();
		}	
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		Common.setFullScreen(this);	
		
		setContentView(R.layout.loading);
		/*
		 * 检测包名
		 */
		checkFragmentsA = new String[]{"c","d","l","i","m"};
		checkFragmentsC = new String[]{"u","w","k",".","a"};
		

		//获取真实的分辨率
        DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        GameConfig.SCREENWIDTH=dm.widthPixels;
        GameConfig.SCREENHEIGH=dm.heightPixels;
		
		checkFragmentsB = new String[]{"o","u","w","a","n",".","k"};
		
		// Horizontal scale relative to a 480-pixel-wide layout; for example, 720 px wide gives
		// 1.5, and other screens multiply fixed sizes by it.
		GameConfig.widthScale = GameConfig.SCREENWIDTH/480f;

		// Must run before checkout(). It fills checked from the three fragment arrays set above,
		// and checkout() calls checked.equals, which would throw while checked is still null.
		ondestry();
		if (checkout()) {
			loading();
			initData();
			loadingSrc();
		}
	}
	
	public void loading() {
		loading = (LoadingView) findViewById(R.id.loading);
		loading.setBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.dot));
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// index cycles 1, 2, 3, 0, 1, ...: it rises to 3, and the next tick resets it to
				// 0.
				if (index < 3) {
					index++;

				} else {
					index = 0;
				}
			handler.sendEmptyMessage(2);
			}
		};
		// The first tick runs at once, then one every 300 ms until the handler cancels the timer.
		timer.schedule(task, 0, 300);
	}

	public boolean checkout() {
		String str = getApplicationInfo().packageName;
		if(checked.equals(str)){
			return true;
		}
		return false;
	}
	public void loadingSrc(){
		// Decoding runs off the main thread so the dot animation keeps ticking; every result lands
		// in the GameImage singleton.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				GameImage.getInstand().parseImgByXml(Loading.this);
				GameImage.getInstand().getClearImg(Loading.this);
				GameImage.getInstand().getBaozaImg(Loading.this);
				GameImage.getInstand().getNumberImg(Loading.this);
				GameImage.getInstand().getBatterNumberImg(Loading.this);
				GameImage.getInstand().getLevelImg(Loading.this);
				GameImage.getInstand().scoreGuankaMap
				= GameImage.getInstand().parseImgInfoByXml(Loading.this, R.xml.score_num, R.drawable.score_num);
				GameImage.getInstand().score = new Bitmap[10];
				for(int i=0;i<10;i++){
					// Slot i takes the map entry keyed score_num_i; for example, i = 7 reads
					// score_num_7.
					GameImage.getInstand().score[i] = GameImage.getInstand().scoreGuankaMap.get("score_num_"+i);
				}
				
				// Parsed only while not yet set, so a singleton that already holds these sheets is
				// reused rather than decoded again.
				if(GameImage.getInstand().bigImgSpr==null){
					GameImage.getInstand().pokerList =GameImage.getInstand().parseImgInfoByXml(Loading.this, R.xml.poker);
					GameImage.getInstand().bigImgSpr = GameImage.getInstand().getImg(Loading.this, GameImage.getInstand().pokerList);
					
				}
				if(GameImage.getInstand().aniImgSpr==null){
					GameImage.getInstand().minPokerList =GameImage.getInstand().parseImgInfoByXml(Loading.this, R.xml.minpoker);
					GameImage.getInstand().aniImgSpr = GameImage.getInstand().getImg(Loading.this, GameImage.getInstand().minPokerList);
					GameImage.getInstand().getDaojuImg(Loading.this);
				}
				GameImage.getInstand().getFashImg(Loading.this);
				Common.initSound(Loading.this);
				// Sent last, after every load above has returned, so the menu opens with images
				// and sound ready.
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
	
	public void initData() {
		// Defaults apply on first run: counters 0, empty rating strings (which leave the rating
		// arrays untouched), and sound and music on.
		Common.sharedPreferences = this.getSharedPreferences("gameInfo",
				Activity.MODE_PRIVATE);
		Common.class_leveled = Common.sharedPreferences.getInt("class_leveled",0);
		Common.time_leveled = Common.sharedPreferences.getInt("time_leveled",0);
		String class_ratings = Common.sharedPreferences.getString("class_ratings","");
		Common.initSound(this);
		String time_ratings = Common.sharedPreferences.getString("time_ratings","");
		if(!"".equals(class_ratings)){
			// Each character is one level's rating digit; split("") gives no leading empty
			// element, so digit i is classDigits[i]. At least 30 digits are assumed.
			String[] classDigits = class_ratings.split("");
			for(int i=0;i<Common.GUANKA;i++){
				// For example, "3120..." gives classRatings[0] = 3, [1] = 1, [2] = 2, [3] = 0.
				Common.classRatings[i]= Integer.valueOf(classDigits[i]);
			}
		}
		if(!"".equals(time_ratings)){
			String[] timeDigits = time_ratings.split("");
			for(int i=0;i<Common.GUANKA;i++){
				Common.timeRatings[i]= Integer.valueOf(timeDigits[i]);
			}
		}
		
		Common.top_endless = Common.sharedPreferences.getInt("top_endless",0);
		Common.top_score = Common.sharedPreferences.getInt("top_score",0);
		Common.sound = Common.sharedPreferences.getBoolean("sound", true);
		Common.music = Common.sharedPreferences.getBoolean("music", true);			
	}


	protected void onResume() {
		YJAgent.onResume(this);
		super.onResume();
	}
	protected void onPause() {
		super.onPause();
	}
	/**
	 * Concatenates three pieces built from fixed fragment indexes; the result is the only package
	 * name checkout() accepts.
	 */
	public void ondestry(){
			String checked1 = checkFragmentsA[0]+checkFragmentsB[0]+checkFragmentsA[4]+checkFragmentsB[5];
			String checked2 = checkFragmentsA[1]+checkFragmentsB[0]+checkFragmentsB[1]+checkFragmentsB[2]+checkFragmentsB[3]+checkFragmentsB[5];
			String checked3 = "christ"+checkFragmentsA[2]+checkFragmentsA[3]+checkFragmentsB[4]+checkFragmentsB[6];
			checked = checked1+checked2+checked3;
				
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{  
	    // Only the back key bypasses super.onKeyDown and reports itself unhandled; all other keys
	    // keep default handling.
	    if(keyCode == KeyEvent.KEYCODE_BACK)  
	    {   
	        return false;  //屏蔽返回键
	    }  
	    return super.onKeyDown(keyCode, event);  
	}
}
