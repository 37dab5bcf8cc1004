/*
 * Runs one play session of a tile-matching board game: it reads the level and mode from the
 * launching Intent, builds a grid of tile views from GameConfig.map, and runs a 100 ms tick clock
 * up to a time limit. Taps pick a first and a second tile. When GameMathematics.checkout accepts
 * the pair, xiaoqu clears both, updates the shared GameConfig state (map, array, spriteMap,
 * keyList, removeList), awards items, counts combos and calls passLevel once no tiles remain.
 * Background Timer tasks do not touch views; they post numbered messages to handler and
 * timeHandler, which run on the main thread. Play only starts after a background thread has
 * created the music player and message 1 reaches onLoadScene, so gameMath and the board do not
 * exist before then.
 */
package com.pridevia.christlink.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameDialog;
import com.pridevia.christlink.utils.GameImage;
import com.pridevia.christlink.utils.GameMathematics;
import com.pridevia.christlink.view.BeatView;
import com.pridevia.christlink.view.ImageNumberView;
import com.pridevia.christlink.view.Sprite;
import com.pridevia.christlink.view.SpriteView;
import com.pridevia.christlink.view.TimeView;
import com.ixvator.view.SsjjAdsUnionPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Serves as its own touch, click and animation listener; tiles are wired to it in createPic and
 * addPoker, buttons in setListener.
 */
public class PlayGameActivity extends Activity implements OnTouchListener,
		OnClickListener, AnimationListener {
	/* 控件 */
	private RelativeLayout gameMenuLayout;
	private ImageButton resetBtn, bombBtn, findBtn, backBtn, aboutBtn,restartBtn,
	musicBtn,soundBtn;
	private ImageView closeMusic, closeSound,leveliv,tipEndless;
	private Button pauseBtn,startBtn;
	private TimeView timepb;

	private BeatView beatView;
	private SpriteView newMinview, minview, newBigview, bigview, baoza, baoza1;
	private FrameLayout frameLayout;
	private LinearLayout levelLayout;
	private GameDialog gameDialog;

	/**
	 * levelNumber is 1-based and indexes Common's per-level tables as levelNumber-1; pokerNumber
	 * is only read here, in passLevel's rating and score formulas.
	 */
	public int levelNumber, pokerNumber,score;
	/**
	 * Target coordinates for the flying-tile animation toward each item button, recomputed from
	 * the button's current layout on each use in xiaoqu.
	 */
	private int resetX, bombX, searchX, resetY, bombY, searchY;
	/* 计时 */
	private int totalTime, timeNumber, add_times,refillInterval=8000;



	/**
	 * Mode taken from the Intent extra; initGameData switches on the values 1, 2 and 3 to pick the
	 * time source, and passLevel does the same to pick the scoring.
	 */
	private int model;
	/**
	 * Counts ticks like timeNumber but addTime never lowers it, so it holds the real elapsed ticks
	 * that the dialogs and scores report.
	 */
	private int times;
	/**
	 * combo counts removals chained within 3 s in countBeat; bestCombo is the highest combo this
	 * game, reset by startGame and used in ratings and scores.
	 */
	private int combo, bestCombo;
	/**
	 * mylayout holds the small tile views, mylayout1 the enlarged tile views plus the combo view,
	 * and mylayout2 the explosion sprites, which clearRun empties 500 ms after each removal.
	 */
	public AbsoluteLayout mylayout;
	public AbsoluteLayout mylayout1;
	public AbsoluteLayout mylayout2;
	/**
	 * oldPoint is the board cell of the first tile picked; (0,0) means nothing is picked, which
	 * works because tiles only sit at indices 1 and up.
	 */
	public Point oldPoint;
	public Point newPoint;
	/**
	 * Bounds of the combo window in countBeat; startTime begins at 0, so the first removal always
	 * sees a gap over 3000 ms and starts the count at 0.
	 */
	private long startTime, endTime;
	// 计时间隔，单位毫秒
	private final int TIMESLEEP = 100;

	/**
	 * gameTimer drives the tick clock; timer is the one-shot that ends the dark overlay, and
	 * passLevel checks it for null to know whether the overlay is still up.
	 */
	private Timer gameTimer, timer;
	/**
	 * Repeating refill timer, only started in modes other than MODEL_CLASS and MODEL_TIME.
	 */
	private Timer addTimer;

	private GameMathematics gameMath;

	private ImageNumberView bombNumber, resetNumber, levelNumberView,searchNumber;
	/**
	 * Item counts for reset, bomb and search; the buttons are disabled whenever a count reaches 0.
	 */
	private int dj_resetNumber;
	private int dj_bombNumber;
	private int dj_searchNumber;
	/**
	 * Item counts saved when passLevel handles mode 2 and restored by restartGame in MODEL_TIME,
	 * so a restart there resumes with the counts left after the last pass.
	 */
	private int lastdj_reset=1,lastdj_bomb=1,lastdj_search=1;

	/**
	 * handler runs main-thread work for music ready (1) and explosion clearing (2); timeHandler
	 * handles the tick (0), time up (1), refills (2, 5) and the dark overlay (3, 4).
	 */
	public Handler handler;
	public Handler timeHandler;
	private Animation leftAnim, leftAnim2, backrightAnim, backrightAnim2,
			beatAnim,darkAnim;
	/**
	 * Read by the tick and refill timer tasks and the shake listener so that nothing advances
	 * while the pause menu is open.
	 */
	private boolean pause;


	/**
	 * Values of add_times at which a refill's first pair gets tile type 4 instead of a random
	 * type; filled in startGame.
	 */
	private int[] randomIndex;
	public Runnable clearRun;

	/**
	 * Created on a background thread in onCreate, so it stays null until that thread finishes.
	 */
	private MediaPlayer mPlayer;
	private SensorManager sensorManager;
	private Sensor sensor ;
	private SensorEventListener listener;

	/**
	 * Sets up the window and the shake sensor, then finds views, wires listeners, creates the
	 * handlers and reads the Intent in that order, since init needs the views from findView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Common.setFullScreen(this);
		// Keeps the display on for the whole session so the screen does not sleep during play.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.playgame);
		sensorManager=(SensorManager) getSystemService(SENSOR_SERVICE);
		sensor=sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		listener=new SensorEventListener(){

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				float[] values=event.values;
				// A reading above 14 on any single axis counts as a shake; in endless mode, when
				// not paused, it reshuffles the board through gameMath.reset.
				if(Math.abs(values[0])>14||Math.abs(values[1])>14||Math.abs(values[2])>14){
					if (model==Common.MODEL_ENDLESS) {
						if (pause) {
							return;
						}
						gameMath.reset();						
						Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
					}
				}
			}
			
		};

		GameConfig.install();

		// findView must run before setListener and init, because both use the view fields it
		// fills.
		findView();
		setListener();
		setHandler();
		init();
		// MediaPlayer.create loads the track off the main thread; message 1 is sent whether or not
		// create returned a player, and that message starts the game.
		new Thread(new Runnable() {

			@Override
			public void run() {
				mPlayer = MediaPlayer.create(PlayGameActivity.this,
						R.raw.gamemusic);
				if (mPlayer != null) {
					mPlayer.setLooping(true);
				}
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	 @Override
	 protected void onStart() {
	 super.onStart();
	 }

	/**
	 * Called from onCreate on the main thread, so both Handlers bind to the main Looper and every
	 * message they get runs on the UI thread.
	 */
	public void setHandler() {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// Music is loaded, so the board can be built and the clock started.
				case 1:
					onLoadScene();
					break;
				// Posted 500 ms after a removal through clearRun, removing its explosion sprites.
				case 2:
					mylayout2.removeAllViews();
					break;
				default:
					break;
				}
			}
		};
		timeHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// 计时
					timepb.setProgress(timeNumber);
					break;
				case 1:
					// 时间结束
					gameOver();
					break;
				case 2:
					//自动补牌
					addPoker(GameConfig.addPork);
					break;
				case 3:
					dark();
					break;
				case 4:
					//dark结束
					Animation darkOverAnim=new AlphaAnimation(1, 0);
					darkOverAnim.setDuration(500);
					frameLayout.startAnimation(darkOverAnim);
					frameLayout.setVisibility(View.GONE);
					timer=null;
					break;
				case 5:
					// Refill sent by autoAddPork; it uses Common.addPokerNumber, while message 2
					// uses GameConfig.addPork.
					addPoker(Common.addPokerNumber);
					Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Time ran out: stops music, plays the lose sound and shows the dialog with false; "guanka"
	 * here is a "level/total" string, unlike the plain number passLevel sends.
	 */
	public void gameOver() {
		if (Common.music) {
			mPlayer.pause();
		}
		Common.soundPlay.play(Common.ID_SOUND_LOSE, 0);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("guanka", levelNumber + "/" + Common.TOTALLEVEL);
		map.put("model", model);
		if (model==Common.MODEL_ENDLESS) {
			if (addTimer!=null) {
				addTimer.cancel();
			}
			// In endless mode each point of best combo is worth 5, so bestCombo 4 adds 20 before
			// the high score is compared and saved.
			score+=(bestCombo*5);
			map.put("score", score);
			map.put("historyScore", Common.top_score);			
			if (Common.top_score<score) {
				Common.top_score=score;
				// Preferences are opened lazily under "gameInfo"; the same pattern repeats
				// wherever this class writes progress.
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putInt("top_score", score);
				editor.commit();
			}
		}
		gameDialog.showDialog(PlayGameActivity.this, false, map);
	}

	/**
	 * Endless mode restarts at level 1, MODEL_TIME restores the item counts saved at the last
	 * pass, and other modes reset each item to 1.
	 */
	public void restartGame() {
		if (Common.music) {
			mPlayer.start();
		}
		if (model==Common.MODEL_ENDLESS) {
			levelNumber=1;
			if (addTimer!=null) {
				addTimer.cancel();
			}			
		}
		score=0;
		if (model != Common.MODEL_TIME) {
			initDaojuNumber();
		} else {
			dj_searchNumber=lastdj_search;
			dj_bombNumber=lastdj_bomb;
			dj_resetNumber=lastdj_reset;
			searchNumber.setText(dj_searchNumber+"");
			bombNumber.setText(dj_bombNumber+"");
			resetNumber.setText(dj_resetNumber+"");
			resetBtn.setEnabled(true);
			bombBtn.setEnabled(true);
			findBtn.setEnabled(true);
		}
		// The old gameTimer must be cancelled before startGame builds a new one, or two timers
		// would both advance timeNumber.
		initGameData();
		gameTimer.cancel();
		startGame();
	}

	/**
	 * Relies on passLevel having already cancelled gameTimer; startGame creates a new one.
	 */
	public void nextLevel() {
		levelNumber++;
		initGameData();
		if (model == Common.MODEL_CLASS) {
			initDaojuNumber();
		}
		startGame();
	}

	/**
	 * Pads to three digits: 7 gives "007", 42 gives "042", and 123 or more is returned unchanged.
	 */
	public String changeToLevelNumber(int level) {
		String levelNumber = null;
		if (level < 10) {
			levelNumber = "00" + level;
		} else if (level < 100) {
			levelNumber = "0" + level;
		} else {
			levelNumber = level + "";
		}
		return levelNumber;
	}

	public void init() {

		Intent intent = getIntent();
		// Defaults to level 1 and MODEL_TIME when the extras are missing.
		levelNumber = intent.getIntExtra("level", 1);
		model= intent.getIntExtra("model", Common.MODEL_TIME);
		// Ten digit images handed to the level counter in the order listed.
		Bitmap[] levelDigits={BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0010)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0001)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0002)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0003)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0004)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0005)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0006)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0007)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0008)
		,BitmapFactory.decodeResource(getResources(), R.drawable.level_shuzi0009)};
		levelNumberView.setMyBitmap(levelDigits);
		initGameData();
		if (Common.music) {
			closeMusic.setVisibility(View.GONE);
		} else {
			closeMusic.setVisibility(View.VISIBLE);
		}
		if (Common.sound) {
			closeSound.setVisibility(View.GONE);
		} else {
			closeSound.setVisibility(View.VISIBLE);
		}
		// Three bar backgrounds and nine runner frames for the time bar.
		Bitmap timeBars[]={BitmapFactory.decodeResource(getResources(), R.drawable.rateoverbg)
				,BitmapFactory.decodeResource(getResources(), R.drawable.ratebg)
				,BitmapFactory.decodeResource(getResources(), R.drawable.ratelessbg)};
		Bitmap runnerFrames[]={BitmapFactory.decodeResource(getResources(), R.drawable.konglong0001)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0002)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0003)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0004)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0005)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0006)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0007)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0008)
		,BitmapFactory.decodeResource(getResources(), R.drawable.konglong0009)};
		timepb.setBitmap(timeBars, runnerFrames);
		searchNumber.setMyBitmap(GameImage.getInstand().number);
		bombNumber.setMyBitmap(GameImage.getInstand().number);
		resetNumber.setMyBitmap(GameImage.getInstand().number);
		// Shows "00" until onLoadScene calls initDaojuNumber with the real counts.
		searchNumber.setText("00");
		bombNumber.setText("00");
		resetNumber.setText("00");
		darkAnim=new AlphaAnimation(0, 1);
		darkAnim.setDuration(500);
		// In endless mode a tip image fades out over 4000 ms and is then hidden for good.
		if (Common.MODEL_ENDLESS==model) {
			tipEndless.setVisibility(View.VISIBLE);
			Animation animation=new AlphaAnimation(1, 0);
			animation.setDuration(4000);
			tipEndless.startAnimation(animation);
			animation.setAnimationListener(new AnimationListener(){

				@Override
				public void onAnimationEnd(Animation animation) {
					tipEndless.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
				
			});
		} else {
			tipEndless.setVisibility(View.GONE);
		}
	
	}

	/**
	 * Sets each item to 1 and re-enables all three buttons, whatever their state was.
	 */
	public void initDaojuNumber() {
		dj_searchNumber = 1;
		dj_bombNumber = 1;
		dj_resetNumber = 1;
		searchNumber.setText(dj_searchNumber+"");
		bombNumber.setText(dj_bombNumber+"");
		resetNumber.setText(dj_resetNumber+"");
		resetBtn.setEnabled(true);
		bombBtn.setEnabled(true);
		findBtn.setEnabled(true);
	}

	/**
	 * Chooses the time limit in seconds, then converts it to ticks; for example 60 s becomes
	 * 60*1000/100 = 600 ticks.
	 */
	public void initGameData() {
		switch (model) {
		case 1:
			// Needs levelNumber from 1 up to the length of the table.
			totalTime=Common.class_times[levelNumber-1];
			break;
		case 2:
			totalTime=Common.time_times[levelNumber-1];
			break;
		case 3:
			totalTime=Common.endless_time;
			break;

		default:
			break;
		}
		totalTime=totalTime*1000/TIMESLEEP;
		timeNumber = 0;
		// Both counters restart so the new level gets the full time.
		times=0;
		levelNumberView.setText(levelNumber + "");
	}

	// 背景音乐加载完成后开始游戏
	private void onLoadScene() {
		// Points and gameMath are created once here, before any tile exists, which is why touches
		// cannot arrive earlier; gameMath draws into mylayout2.
		oldPoint = new Point();
		newPoint = new Point();
		gameMath = new GameMathematics(PlayGameActivity.this, mylayout2);
		initDaojuNumber();
		startGame();
	}

	/**
	 * Clears both tile layers, has gameMath fill GameConfig.map for this level and mode, builds
	 * the views, then starts the 100 ms clock.
	 */
	public void startGame() {
		if (Common.music) {
			mPlayer.start();
		}
		mylayout.removeAllViews();
		mylayout1.removeAllViews();
		gameMath.randomPic(levelNumber,model);
		createPic();
		bestCombo=0;
		timepb.setVisibility(View.VISIBLE);
		timepb.setMax(totalTime);
		timepb.setProgress(timeNumber);
		gameTimer = new Timer();
		TimerTask mTimerTask = new TimerTask() {

			@Override
			public void run() {
				if (!pause) {
					// Warning sound in the last 50 ticks on each tick divisible by 10; with
					// totalTime 600 that is ticks 560, 570, 580, 590 and 600.
					if (timeNumber>(totalTime-50)&&timeNumber%10==0) {
						Common.soundPlay.play(Common.ID_SOUND_TIMEOUT, 0);						
					}					
					// On reaching the limit the timer cancels itself and posts message 1 so
					// gameOver runs on the main thread.
					if (timeNumber >= totalTime) {
						gameTimer.cancel();
						timeHandler.sendEmptyMessage(1);
					} else {
						timeNumber++;
						times++;
						timeHandler.sendEmptyMessage(0);
					}
				}
			}
		};
		gameTimer.schedule(mTimerTask, 0, TIMESLEEP);
		// Refill setup only runs for modes other than MODEL_CLASS and MODEL_TIME.
		if (model != Common.MODEL_CLASS && model != Common.MODEL_TIME) {
			// Refill interval shrinks with level: level 1 gives 12000 ms, level 7 gives 6000 ms,
			// and level 8 and up stay at 4000 ms.
			if (levelNumber<8) {
				refillInterval=(13-levelNumber)*1000;
			} else {
				refillInterval=4000;
			}
			add_times = Common.add_times+levelNumber*2;
			autoAddPork();
			// One special refill per three levels plus one: level 1 gets 1, level 6 gets 3.
			randomIndex = new int[levelNumber/3+1];
			Vector<Integer> v = new Vector<Integer>();
			for (int i = 0; i < add_times; i++) {
				v.add(i);
			}
			// Draws distinct values from 0 to add_times-1 without replacement, so add_times must
			// be at least randomIndex.length or nextInt(0) throws; the first refill fires only
			// after refillInterval ms, after this array is filled.
			for (int i = 0; i < randomIndex.length; i++) {
				int newI = new Random().nextInt(v.size());
				int temp = v.get(newI);
				v.remove(newI);
				randomIndex[i] = temp;
			}
		}
	}

	/**
	 * Every refillInterval ms, refills while not paused and while the board has empty cells. Each refill
	 * counts add_times down, and the timer stops at zero.
	 */
	public void autoAddPork() {
		addTimer = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// The board is full when spriteMap holds one entry per cell, horizNum*vertNum.
				if (!pause && GameConfig.spriteMap.size() != GameConfig.horizNum
						* GameConfig.vertNum) {
					// Counted down before the refill is sent, so addPoker on the main thread
					// reads this refill's count.
					add_times--;
					timeHandler.sendEmptyMessage(5);
				}
				// Checked on every run, paused or not, so the timer stops as soon as the count is
				// used up.
				if (add_times <= 0) {
					addTimer.cancel();
				}
			}
		};
		// First run comes one interval after start, then repeats at the same interval.
		addTimer.schedule(task, refillInterval, refillInterval);
	}

	private void findView() {
		mylayout = (AbsoluteLayout) findViewById(R.id.mylayout);
		mylayout1 = (AbsoluteLayout) findViewById(R.id.mylayout1);
		mylayout2 = (AbsoluteLayout) findViewById(R.id.mylayout2);
		resetBtn = (ImageButton) findViewById(R.id.reset);
		bombBtn = (ImageButton) findViewById(R.id.bomb);
		findBtn = (ImageButton) findViewById(R.id.find);
		gameMenuLayout = (RelativeLayout) findViewById(R.id.game_menu);
		timepb = (TimeView) findViewById(R.id.timebar);
		pauseBtn = (Button) findViewById(R.id.pause);
		startBtn = (Button) findViewById(R.id.gamestart);
		levelNumberView = (ImageNumberView) findViewById(R.id.levelnumber);
		// The end-of-game dialog is created here with the views.
		gameDialog = new GameDialog(PlayGameActivity.this);
		backBtn = (ImageButton) findViewById(R.id.play_backbtn);
		aboutBtn = (ImageButton) findViewById(R.id.play_aboutbtn);
		restartBtn = (ImageButton) findViewById(R.id.play_restartbtn);
		musicBtn=(ImageButton) findViewById(R.id.play_musicbtn);
		soundBtn=(ImageButton) findViewById(R.id.play_soundbtn);
		closeMusic=(ImageView) findViewById(R.id.closemusic);
		closeSound=(ImageView) findViewById(R.id.closesound);
		resetNumber = (ImageNumberView) findViewById(R.id.resetNumber);
		bombNumber = (ImageNumberView) findViewById(R.id.bombNumber);
		searchNumber = (ImageNumberView) findViewById(R.id.searchNumber);
		frameLayout=(FrameLayout) findViewById(R.id.frameLayout);
		tipEndless=(ImageView) findViewById(R.id.tip_endless);
		levelLayout=(LinearLayout) findViewById(R.id.levellayout_endless);
		leveliv=(ImageView) findViewById(R.id.leveliv_endless);
		// The level banner starts hidden and is only shown by pauseGame and the endless pass.
		levelLayout.setVisibility(View.GONE);

	}

	private void setListener() {
		resetBtn.setOnClickListener(this);
		pauseBtn.setOnClickListener(this);
		// Game menu and dark overlay start hidden; the overlay's background alpha of 240 out of
		// 255 makes it almost opaque.
		gameMenuLayout.setVisibility(View.GONE);
		startBtn.setOnClickListener(this);
		findBtn.setOnClickListener(this);
		bombBtn.setOnClickListener(this);
		soundBtn.setOnClickListener(this);
		musicBtn.setOnClickListener(this);
		aboutBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		restartBtn.setOnClickListener(this);		
		frameLayout.setVisibility(View.GONE);
		frameLayout.getBackground().setAlpha(240);
	}

	/**
	 * Builds the sprite grid for the current GameConfig.map, shuffles tile images, resets the
	 * shared lookup lists and prepares the combo view.
	 */
	public void createPic() {

		// Arrays are two larger in each direction, leaving a ring of unused entries around the
		// indices 1 to horizNum and 1 to vertNum.
		GameConfig.minSprite = new SpriteView[GameConfig.horizNum + 2][GameConfig.vertNum + 2];
		GameConfig.bigSprite = new SpriteView[GameConfig.horizNum + 2][GameConfig.vertNum + 2];
		// Swaps entry m with a random index from 4 to m-1, going down from size-2 to 5, and
		// applies the same swap to both lists so each small image stays paired with its big one;
		// indices 0 to 3 and the last entry never move, so map values 1 to 4 always show the same
		// images.
		for (int m = GameImage.getInstand().aniImgSpr.size() - 2; m > 4; m--) {
			int newM = new Random().nextInt(m - 4) + 4;
			Sprite temp = GameImage.getInstand().aniImgSpr.get(m);
			GameImage.getInstand().aniImgSpr.set(m,
					GameImage.getInstand().aniImgSpr.get(newM));
			GameImage.getInstand().aniImgSpr.set(newM, temp);
			Sprite bigTemp = GameImage.getInstand().bigImgSpr.get(m);
			GameImage.getInstand().bigImgSpr.set(m,
					GameImage.getInstand().bigImgSpr.get(newM));
			GameImage.getInstand().bigImgSpr.set(newM, bigTemp);
		}
		// New lists replace those of the last game; onTouch, xiaoqu and addPoker read and change
		// them.
		GameConfig.keyList = new ArrayList<Point>();
		GameConfig.removeList = new ArrayList<Point>();
		GameConfig.spriteMap = new HashMap<String, Point>();
		GameConfig.stoneMap = new HashMap<String, Point>();// wall
		for (int m = 1; m < 9; m++) {
			for (int n = 1; n < 9; n++) {
				GameConfig.minSprite[m][n] = new SpriteView(this);
				GameConfig.bigSprite[m][n] = new SpriteView(this);
				// Cell (3,7) gets key "37"; the keys stay unique only because both indices are
				// single digits here.
				String key = m + "" + n;
				GameConfig.minSprite[m][n].setPoint(new Point(m, n));
				mylayout.addView(GameConfig.minSprite[m][n]);
				mylayout1.addView(GameConfig.bigSprite[m][n]);
				// Value 0 is an empty cell whose view slot joins removeList for reuse, -1 is a
				// stone with no touch listener, and any other value is a tile whose image is entry
				// value-1.
				if (GameConfig.map[m][n] != 0) {
					if (GameConfig.map[m][n] == -1) {

						Bitmap bWall = BitmapFactory.decodeResource(
								getResources(), R.drawable.stone);
						GameConfig.minSprite[m][n].setBitmap(bWall);
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								GameConfig.paddingLeft + GameConfig.colWeight
										* n, GameConfig.paddingTop
										+ GameConfig.colHeight * m);
						GameConfig.minSprite[m][n].setLayoutParams(params);
						GameConfig.stoneMap.put(key, new Point(m, n));

					} else {
						GameConfig.minSprite[m][n].setOnTouchListener(this);
						GameConfig.minSprite[m][n]
								.setBitmaps(GameImage.getInstand().aniImgSpr
										.get(GameConfig.map[m][n] - 1), false);
						GameConfig.bigSprite[m][n]
								.setBitmaps(GameImage.getInstand().bigImgSpr
										.get(GameConfig.map[m][n] - 1), false);
						// x follows the column n and y the row m; the big view is shifted up and
						// left by a quarter of imgWidth on both axes.
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								GameConfig.paddingLeft + GameConfig.colWeight
										* n, GameConfig.paddingTop
										+ GameConfig.colHeight * m);
						AbsoluteLayout.LayoutParams params1 = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								GameConfig.paddingLeft + GameConfig.colWeight
										* n - GameConfig.imgWidth / 4, GameConfig.paddingTop
										+ GameConfig.colHeight * m - GameConfig.imgWidth / 4);
						GameConfig.minSprite[m][n].setLayoutParams(params);
						GameConfig.bigSprite[m][n].setLayoutParams(params1);
						GameConfig.bigSprite[m][n].setVisibility(View.GONE);
						GameConfig.spriteMap.put(key, new Point(m, n));
						GameConfig.keyList.add(new Point(m, n));
						// Each tile gets a random pop-in of 50 to 300 ms, and only those drawn as
						// 1 (one in six) start their own frame animation.
						int newTime = new Random().nextInt(6) + 1;
						AnimationSet animationset = new AnimationSet(false);
						Animation alphaAnim = new AlphaAnimation(0.2f, 1);
						alphaAnim.setDuration(50 * newTime);
						Animation scaleAnim = new ScaleAnimation(0.5f, 1.1f,
								0.5f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						scaleAnim
								.setInterpolator(AnimationUtils
										.loadInterpolator(
												PlayGameActivity.this,
												android.R.anim.accelerate_interpolator));
						scaleAnim.setDuration(50 * newTime);
						animationset.addAnimation(alphaAnim);
						animationset.addAnimation(scaleAnim);
						GameConfig.minSprite[m][n].startAnimation(animationset);
						if (newTime==1) {
							GameConfig.minSprite[m][n].startAnimation();							
						} else {
							GameConfig.minSprite[m][n].stopAnimation();
						}
					}
				} else {
					GameConfig.removeList.add(new Point(m, n));
				}
			}
		}
		// Explosion clearing goes through handler message 2; xiaoqu posts this with a 500 ms
		// delay.
		clearRun=new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(2);
			}
		};
		// A new combo view is made per board, since startGame empties mylayout1 first.
		beatView =new BeatView(PlayGameActivity.this, GameImage.getInstand().batter, GameImage.getInstand().batterNumber);
		beatView.setText(combo+"", bestCombo+"");
		mylayout1.addView(beatView);		
		beatView.setVisibility(View.GONE);
		// The combo view rises two rows over 2000 ms at a constant speed and is hidden when the
		// animation ends.
		beatAnim=new TranslateAnimation(0, 0, 0, GameConfig.colHeight*-2);
		beatAnim.setDuration(2000);
		beatAnim.setInterpolator(AnimationUtils
				.loadInterpolator(this, android.R.anim.linear_interpolator));
		beatAnim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				beatView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				beatView.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Shows the dark overlay with a 500 ms fade-in; a one-shot timer posts message 4 after 4000 ms
	 * to fade it out, cancelling itself first.
	 */
	public void dark(){
		frameLayout.setVisibility(View.VISIBLE);
		frameLayout.startAnimation(darkAnim);
		timer=new Timer();
		TimerTask task=new TimerTask(){

			@Override
			public void run() {
				if (timer!=null) {
					timer.cancel();
				}
				timeHandler.sendEmptyMessage(4);
			}
			
		};
		timer.schedule(task,4000);
	}

	/**
	 * Fills empty cells with random pairs. At most maxTiles tiles are added, and no
	 * more than the free view slots in removeList. Tiles go in pairs, so an odd count leaves one
	 * slot unused, for example 5 slots give 2 pairs.
	 */
	public void addPoker(int maxTiles) {
		// Board cells with map value 0, gathered row by row; removeList instead holds the grid
		// slots of free SpriteView objects.
		List<Point> emptyCells = new ArrayList<Point>();
		for (int i = 1; i < 9; i++) {
			for (int j = 1; j < 9; j++) {
				if (GameConfig.map[i][j] == 0) {
					emptyCells.add(new Point(i, j));
				}
			}
		}
		// Capped by maxTiles; for example maxTiles 6 with 10 free slots places 3 pairs.
		int tileCount = GameConfig.removeList.size();
		if (tileCount >= maxTiles) {
			tileCount = maxTiles;
		}
		// Tile types 5 to 28, drawn without replacement so pairs in one call never share a type;
		// at most 24 pairs can be drawn.
		Vector<Integer> v = new Vector<Integer>();
		for (int i = 0; i < 24; i++) {
			v.add(i + 5);
		}
		for (int i = 0; i < tileCount / 2; i++) {
			int number = 0;
			// In endless mode only the first pair may be the special type 4, when add_times
			// matches a randomIndex entry; autoAddPork decrements before posting, so with
			// add_times 10 the first refill checks 9.
			if (model==Common.MODEL_ENDLESS) {
				if (i==0) {
					boolean isRandom=false;
					for (int j = 0; j < randomIndex.length; j++) {
						if (randomIndex[j]==add_times) {
							isRandom=true;
							break;
						}
					}
					if (isRandom) {
						number=4;						
					} else {
						int newI = new Random().nextInt(v.size());
						number = v.get(newI);
						v.remove(newI);						
					}
				} else {
					int newI = new Random().nextInt(v.size());
					number = v.get(newI);
					v.remove(newI);
				}
			} else {
				int newI = new Random().nextInt(v.size());
				number = v.get(newI);
				v.remove(newI);
			}
			// Both tiles of the pair use one random index into removeList and emptyCells, so
			// emptyCells must be at least as long as removeList.
			for (int j = 0; j < 2; j++) {
				int newI = new Random().nextInt(GameConfig.removeList.size());
				Point removePoint = GameConfig.removeList.get(newI);
				Point viewPoint = emptyCells.get(newI);
				emptyCells.remove(viewPoint);
				GameConfig.removeList.remove(removePoint);
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.setOnTouchListener(PlayGameActivity.this);
				// The reused view takes the board cell as its point, and spriteMap maps that
				// cell's key to the view's slot; onTouch uses this to find the matching big view.
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.setPoint(viewPoint);
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.setBitmaps(GameImage.getInstand().aniImgSpr
								.get(number - 1), false);
				GameConfig.bigSprite[removePoint.x][removePoint.y]
						.setBitmaps(GameImage.getInstand().bigImgSpr
								.get(number - 1), false);
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + viewPoint.y
								* GameConfig.colWeight, GameConfig.paddingTop + viewPoint.x
								* GameConfig.colHeight);
				AbsoluteLayout.LayoutParams params1 = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						GameConfig.paddingLeft + viewPoint.y
								* GameConfig.colWeight-GameConfig.imgWidth/4, GameConfig.paddingTop + viewPoint.x
								* GameConfig.colHeight-GameConfig.imgWidth/4);
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.setLayoutParams(params);
				GameConfig.bigSprite[removePoint.x][removePoint.y]
						.setLayoutParams(params1);
				// Writes the type into the board so matching and the flat array see the new tile.
				GameConfig.map[viewPoint.x][viewPoint.y] = number;
				GameConfig.bigSprite[removePoint.x][removePoint.y]
						.setVisibility(View.GONE);
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.setVisibility(View.VISIBLE);
				GameConfig.spriteMap.put(viewPoint.x + "" + viewPoint.y,
						removePoint);
				GameConfig.keyList.add(viewPoint);
				int newTime = new Random().nextInt(6) + 1;
				AnimationSet animationset = new AnimationSet(false);
				Animation alphaAnim = new AlphaAnimation(0.2f, 1);
				alphaAnim.setDuration(50 * newTime);
				Animation scaleAnim = new ScaleAnimation(0.5f, 1.1f, 0.5f,
						1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnim.setInterpolator(AnimationUtils
						.loadInterpolator(PlayGameActivity.this,
								android.R.anim.accelerate_interpolator));
				scaleAnim.setDuration(50 * newTime);
				animationset.addAnimation(alphaAnim);
				animationset.addAnimation(scaleAnim);
				GameConfig.minSprite[removePoint.x][removePoint.y]
						.startAnimation(animationset);
				// Here all but one in six stop their frame animation, the reverse of createPic's
				// one-in-six start.
				if (newTime < 6) {
					GameConfig.minSprite[removePoint.x][removePoint.y]
							.stopAnimation();
				}
			}
		}
		// Rebuilds the flat copy row by row: with horizNum 8, cell (2,3) goes to index (2-1)*8+3-1
		// = 10.
		for (int i = 1; i <= GameConfig.vertNum; i++) {
			for (int j = 1; j <= GameConfig.horizNum; j++) {
				GameConfig.array[(i - 1) * GameConfig.horizNum + j - 1] = GameConfig.map[i][j];
			}
		}
	}

	/**
	 * Level cleared: stops the clock, ends any dark overlay at once by cancelling its timer and
	 * posting 4 directly, then rates, saves progress and moves on for the mode in play.
	 */
	public void passLevel() {
		gameTimer.cancel();
		if (timer!=null) {
			timer.cancel();
			timeHandler.sendEmptyMessage(4);
		}
		if (Common.music) {
			mPlayer.pause();
		}
		Common.soundPlay.play(Common.ID_SOUND_WIN, 0);
		switch (model) {
		case 1:
			// Rating for mode 1: combos give up to 0.4 and leftover time up to 0.6; bestCombo 5,
			// pokerNumber 40, totalTime 600 and timeNumber 300 give 0.1 + 300/(600-100)*0.6 =
			// 0.46, so 2 stars.
			float num1_1=(bestCombo*2.0f)/pokerNumber*0.4f;
			float num1_2=(totalTime-timeNumber)*1.0f/(totalTime-pokerNumber*10/4)*0.6f;
			float result=num1_1+num1_2;				
			// Above 2/3 gives 3 stars, above 1/3 gives 2, and anything else, even 0, gives 1.
			if (result>0.6666667f) {
				rating=3;
			} else if (result>0.33333334f) {
				rating=2;
			} else {
				rating=1;
			}
			levelCountResult();
			// Only the highest cleared level is stored, so replaying an earlier level changes
			// nothing.
			if (Common.class_leveled < levelNumber) {
				Common.class_leveled = levelNumber;
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putInt("class_leveled", levelNumber);
				editor.commit();
			}
			// Only a better rating is saved; all Common.GUANKA ratings are joined into one digit
			// string, for example 3, 2, 0 gives "320".
			if (Common.classRatings[levelNumber - 1] < rating) {
				Common.classRatings[levelNumber - 1] = rating;
				String class_ratings = "";
				for (int i = 0; i < Common.GUANKA; i++) {
					class_ratings += Common.classRatings[i];
				}
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putString("class_ratings", class_ratings);
				editor.commit();
			}
			break;
		case 2:
			// Mode 2 uses real elapsed ticks: totalTime 600, pokerNumber 40 and times 500 give
			// (600+200-500)/(600+100)*0.6 = 0.257, and bestCombo 5 adds 0.1, giving 2 stars.
			float num2_1=(bestCombo*2.0f)/pokerNumber*0.4f;
			float num2_2=(totalTime+pokerNumber*10/2-times)*1.0f/(totalTime+pokerNumber*10/4)*0.6f;
			result=num2_1+num2_2;
					
			if (result>0.6666667f) {
				rating=3;
			} else if (result>0.33333334f) {
				rating=2;
			} else {
				rating=1;
			}
			
			levelCountResult();
			if (Common.time_leveled < levelNumber) {
				Common.time_leveled = levelNumber;
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putInt("time_leveled", levelNumber);
				editor.commit();
			}
			if (Common.timeRatings[levelNumber - 1] < rating) {
				Common.timeRatings[levelNumber - 1] = rating;
				String time_ratings = "";
				for (int i = 0; i < Common.GUANKA; i++) {
					time_ratings += Common.timeRatings[i];
				}
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putString("time_ratings", time_ratings);
				editor.commit();
			}
			// Keeps the current item counts for restartGame to restore in MODEL_TIME.
			lastdj_reset=dj_resetNumber;
			lastdj_bomb=dj_bombNumber;
			lastdj_search=dj_searchNumber;
			break;
		case 3:
			// Stops refills so no tiles are added between levels.
			if (addTimer!=null) {
				addTimer.cancel();
			}
			// Remaining ticks *TIMESLEEP/1000 gives seconds, at 5 points each, plus 5 per best combo.
			// For example, totalTime 600, pokerNumber 40 and times 300 give (600+200-300)/10*5 =
			// 250.
			score += (((totalTime+pokerNumber*10/2-times)*TIMESLEEP/1000)*5+bestCombo*5) ;
			if (Common.top_endless < levelNumber) {
				Common.top_endless = levelNumber;
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putInt("top_endless", levelNumber);
				editor.commit();
			}
			if (Common.top_score < score) {
				Common.top_score = score;
				if (Common.sharedPreferences == null) {
					Common.sharedPreferences = getSharedPreferences(
							"gameInfo", Activity.MODE_PRIVATE);
				}
				Editor editor = Common.sharedPreferences.edit();
				editor.putInt("top_score", score);
				editor.commit();
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("guanka", levelNumber);
			map.put("model", model);
			map.put("time", times*TIMESLEEP/1000);
			map.put("combo", bestCombo);
			map.put("score", score);
			// Shows the next level's number in the banner; a tap on it slides it away and
			// nextLevel runs when that animation ends.
			levelLayout.setVisibility(View.VISIBLE);
			levelNumberView.setVisibility(View.VISIBLE);
			leveliv.setImageResource(R.drawable.level);
			levelNumberView.setText(levelNumber + 1 + "");
			Animation levelAnim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, -0.8f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			levelAnim.setDuration(1000);
			levelAnim.setInterpolator(AnimationUtils.loadInterpolator(
					PlayGameActivity.this,
					android.R.anim.anticipate_overshoot_interpolator));
			levelLayout.startAnimation(levelAnim);
			levelLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					levelNumberView.setVisibility(View.GONE);
					leveliv.setImageResource(R.drawable.start);					
					Animation levelAnim2 = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
							TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
							TranslateAnimation.RELATIVE_TO_SELF, -0.8f);
					levelAnim2.setDuration(1000);
					levelAnim2.setInterpolator(AnimationUtils
							.loadInterpolator(PlayGameActivity.this,
									android.R.anim.anticipate_overshoot_interpolator));
					levelLayout.startAnimation(levelAnim2);
					levelAnim2.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							levelLayout.setVisibility(View.GONE);
							nextLevel();
						}
					});
				}
			});
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the win dialog with true; "time" is whole seconds, so 437 ticks report 43.
	 */
	public void levelCountResult() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("level", levelNumber);
		map.put("model", model);
		map.put("time", times*TIMESLEEP/1000);
		map.put("rating", rating);
		map.put("combo", bestCombo);
		if (Common.music) {
			mPlayer.pause();
		}
		gameDialog.showDialog(PlayGameActivity.this, true, map);
	}

	public void exitGame() {
		destoryAd();
		// The tick timer would otherwise keep running and posting to this closing activity.
		gameTimer.cancel();
		// The endless refills would go on adding tiles to the shared board of the next game, and a
		// pending dark overlay would fade out on a closed screen.
		if (addTimer != null) {
			addTimer.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		finish();
	}

	/* 图片触屏事件 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a press on a view other than the current pick counts; the old pick's big view hides
		// and its small one returns, the new tile swaps to its big view found through spriteMap,
		// and any exception is printed while the touch is still consumed.
		try {
			newMinview = (SpriteView) v;
			if (event.getAction() == MotionEvent.ACTION_DOWN
					&& newMinview != minview) {
				if (bigview != null) {
					bigview.setVisibility(View.GONE);
				}
				if (minview != null) {
					minview.setVisibility(View.VISIBLE);
				}
				newMinview.setVisibility(View.GONE);
				Point p = newMinview.getPoint();
				Point point = GameConfig.spriteMap.get(p.x + "" + p.y);

				newBigview = GameConfig.bigSprite[point.x][point.y];
				newBigview.setVisibility(View.VISIBLE);
				// With no pick, this tile becomes the first; otherwise checkout decides whether
				// the two link.
				if (oldPoint.equals(0, 0)) {
					oldPoint.set(p.x, p.y);
					Common.soundPlay.play(Common.ID_SOUND_CHOOSE, 0);
				} else {
					if (0 != gameMath.checkout(oldPoint, p, true)) {
						xiaoqu(oldPoint, p, minview, bigview, newMinview,
								newBigview);
						// After a match the pick is cleared, so minview and bigview become null
						// and the next tap starts fresh.
						newMinview = null;
						newBigview = null;
						oldPoint.set(0, 0);
						// When checkLink(false) finds no linkable pair, the board is reshuffled at
						// once; the find button calls it with true.
						if (!gameMath.checkLink(false)) {
							gameMath.reset();
						}
					} else {
						// A failed match makes the new tile the pick, so the player can keep
						// picking.
						oldPoint.set(p.x, p.y);
						Common.soundPlay.play(Common.ID_SOUND_CHOOSE, 0);
					}
				}
				bigview = newBigview;
				minview = newMinview;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/* 消去 */
	public void xiaoqu(Point oldPoint, Point p, SpriteView minview,
			SpriteView bigview, SpriteView newMinview, SpriteView newBigview) {
		// Hides both tiles' views, places an explosion centered on each cell, clears them from
		// every shared structure, then scores, rewards and checks for level end.
		minview.setVisibility(View.GONE);
		bigview.setVisibility(View.GONE);
		newMinview.setVisibility(View.GONE);
		newBigview.setVisibility(View.GONE);
		// Read before the cell is cleared below, since the reward depends on it.
		int type = GameConfig.map[p.x][p.y];
		baoza = new SpriteView(PlayGameActivity.this);
		baoza1 = new SpriteView(PlayGameActivity.this);

		Bitmap[] bmArray = GameImage.getInstand().baozaMap;
		// Six frame durations of 100 ms each.
		Sprite bmSprite = new Sprite(bmArray, new int[] { 100, 100, 100, 100,
				100, 100 });

		baoza.setBitmaps(bmSprite,true);
		baoza1.setBitmaps(bmSprite,true);

		// Centers the larger explosion on the cell: with baozaWidth 80 and colWeight 50 it starts
		// 15 px left of the cell.
		int x = GameConfig.paddingLeft + p.y * GameConfig.colWeight
				- (GameConfig.baozaWidth - GameConfig.colWeight) / 2;
		int y = GameConfig.paddingTop + p.x * GameConfig.colHeight
				- (GameConfig.baozaHeight - GameConfig.colHeight)
				/ 2;

		AbsoluteLayout.LayoutParams pa = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);

		int x1 = GameConfig.paddingLeft + oldPoint.y * GameConfig.colWeight
				- (GameConfig.baozaWidth - GameConfig.colWeight) / 2;
		int y1 = GameConfig.paddingTop + oldPoint.x * GameConfig.colHeight
				- (GameConfig.baozaHeight - GameConfig.colHeight)
				/ 2;

		AbsoluteLayout.LayoutParams pa1 = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x1, y1);
		mylayout2.addView(baoza, pa);
		mylayout2.addView(baoza1, pa1);
		baoza.startAnimation();
		baoza1.startAnimation();

		/* 将消去后的图片置为空 */
		GameConfig.map[p.x][p.y] = 0;
		// Clears both cells in the 2-D map and in the flat array, using the same row-major index
		// as addPoker.
		GameConfig.map[oldPoint.x][oldPoint.y] = 0;
		GameConfig.array[(p.x - 1) * GameConfig.horizNum + p.y - 1] = 0;
		GameConfig.array[(oldPoint.x - 1) * GameConfig.horizNum + oldPoint.y
				- 1] = 0;

		// The view slots are looked up before the keys are removed below; reversing the order
		// would add null to removeList.
		GameConfig.removeList.add(GameConfig.spriteMap.get(minview.getKey()));
		GameConfig.removeList.add(GameConfig.spriteMap
				.get(newMinview.getKey()));
		GameConfig.spriteMap.remove(newMinview.getKey());
		GameConfig.spriteMap.remove(minview.getKey());
		GameConfig.keyList.remove(newMinview.getPoint());
		GameConfig.keyList.remove(minview.getPoint());
		// Gives back time before scoring; see addTime.
		addTime();

		/* 获取消去点及所有路径 */
		gameMath.gameWay(oldPoint, p,levelNumber);
		// Updates the combo after gameMath has drawn the link path.
		countBeat(p);
		// Explosions are removed 500 ms later through clearRun.
		handler.postDelayed(clearRun, 500);
		// 播放消去音效
		Common.soundPlay.play(Common.ID_SOUND_DISAPEAR, 0);
		Animation animation=null;
		// Types 1 to 3 each add one item and fly the tile toward that item's button; the count is
		// at least 1 after the increment, so the button ends up enabled.
		switch (type) {
		case 1:
			resetX = (resetBtn.getLeft() + (resetBtn.getWidth() - GameConfig.colWeight) / 2);
			resetY = (GameConfig.SCREENHEIGH - resetBtn.getBottom());
			float resetXpx = resetX
					- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
			float resetYpx = resetY
					- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
			animation=new TranslateAnimation(0, resetXpx, 0, resetYpx);
			animation.setDuration(500);
			newMinview.startAnimation(animation);
			dj_resetNumber++;
			resetNumber.setText(dj_resetNumber+"");
			if (dj_resetNumber == 0) {
				resetBtn.setEnabled(false);
			} else {
				resetBtn.setEnabled(true);
			}
			break;
		case 2:
			bombX = (bombBtn.getLeft() + (bombBtn.getWidth() - GameConfig.colWeight) / 2);
			bombY = (GameConfig.SCREENHEIGH - bombBtn.getBottom());
			float bombXpx = bombX
					- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
			float bombYpx = bombY
					- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
			animation=new TranslateAnimation(0, bombXpx, 0, bombYpx);
			animation.setDuration(500);
			newMinview.startAnimation(animation);
			dj_bombNumber++;
			bombNumber.setText(dj_bombNumber+"");
			if (dj_bombNumber == 0) {
				bombBtn.setEnabled(false);
			} else {
				bombBtn.setEnabled(true);
			}
			break;
		case 3:
			searchX = (findBtn.getLeft() + (findBtn.getWidth() - GameConfig.colWeight) / 2);
			searchY = (GameConfig.SCREENHEIGH - findBtn.getBottom());
			float searchXpx = searchX
					- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
			float searchYpx = searchY
					- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
			animation=new TranslateAnimation(0, searchXpx, 0, searchYpx);
			animation.setDuration(500);
			newMinview.startAnimation(animation);
			dj_searchNumber++;
			searchNumber.setText(dj_searchNumber+"");
			if (dj_searchNumber == 0) {
				findBtn.setEnabled(false);
			} else {
				findBtn.setEnabled(true);
			}
			break;
		// Type 4 gives a random reward; a high reward (4 to 6) comes with chance 2/5 up to level
		// 5, 3/8 up to level 10, 5/8 up to level 15, and 2/3 above that, otherwise an item from 1
		// to 3.
		case 4:
			int reward = 0;
			if (levelNumber <= 5) {
				if (new Random().nextInt(5) + 1 >= 4) {
					reward = new Random().nextInt(3) + 4;
				} else {
					reward = new Random().nextInt(3) + 1;
				}
			} else if (levelNumber <= 10) {
				if (new Random().nextInt(8) + 1 >= 6) {
					reward = new Random().nextInt(3) + 4;
				} else {
					reward = new Random().nextInt(3) + 1;
				}
			} else if (levelNumber <= 15) {
				if (new Random().nextInt(8) + 1 >= 4) {
					reward = new Random().nextInt(3) + 4;
				} else {
					reward = new Random().nextInt(3) + 1;
				}
			} else {
				if (new Random().nextInt(3) + 1 >= 2) {
					reward = new Random().nextInt(3) + 4;
				} else {
					reward = new Random().nextInt(3) + 1;
				}
			}
			// Rewards 1 to 3 give an item, 4 adds GameConfig.addPork tiles, 5 dims the board for 4
			// s, and 6 calls gameMath.mirror.
			switch (reward) {
			case 1:
				resetX = (resetBtn.getLeft() + (resetBtn.getWidth() - GameConfig.colWeight) / 2);
				resetY = (GameConfig.SCREENHEIGH - resetBtn.getBottom());
				searchX = (findBtn.getLeft() + (findBtn.getWidth() - GameConfig.colWeight) / 2);
				searchY = (GameConfig.SCREENHEIGH - findBtn.getBottom());
				bombX = (bombBtn.getLeft() + (bombBtn.getWidth() - GameConfig.colWeight) / 2);
				bombY = (GameConfig.SCREENHEIGH - bombBtn.getBottom());
				float resetXpx1 = resetX
						- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
				float resetYpx1 = resetY
						- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
				animation=new TranslateAnimation(0, resetXpx1, 0, resetYpx1);
				animation.setDuration(500);
				newMinview.startAnimation(animation);
				dj_resetNumber++;
				resetNumber.setText(dj_resetNumber+"");
				if (dj_resetNumber == 0) {
					resetBtn.setEnabled(false);
				} else {
					resetBtn.setEnabled(true);
				}
				break;
			case 2:
				resetX = (resetBtn.getLeft() + (resetBtn.getWidth() - GameConfig.colWeight) / 2);
				resetY = (GameConfig.SCREENHEIGH - resetBtn.getBottom());
				searchX = (findBtn.getLeft() + (findBtn.getWidth() - GameConfig.colWeight) / 2);
				searchY = (GameConfig.SCREENHEIGH - findBtn.getBottom());
				bombX = (bombBtn.getLeft() + (bombBtn.getWidth() - GameConfig.colWeight) / 2);
				bombY = (GameConfig.SCREENHEIGH - bombBtn.getBottom());
				float bombXpx1 = bombX
						- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
				float bombYpx1 = bombY
						- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
				animation=new TranslateAnimation(0, bombXpx1, 0, bombYpx1);
				animation.setDuration(500);
				newMinview.startAnimation(animation);
				dj_bombNumber++;
				bombNumber.setText(dj_bombNumber+"");
				if (dj_bombNumber == 0) {
					bombBtn.setEnabled(false);
				} else {
					bombBtn.setEnabled(true);
				}
				break;
			case 3:
				resetX = (resetBtn.getLeft() + (resetBtn.getWidth() - GameConfig.colWeight) / 2);
				resetY = (GameConfig.SCREENHEIGH - resetBtn.getBottom());
				searchX = (findBtn.getLeft() + (findBtn.getWidth() - GameConfig.colWeight) / 2);
				searchY = (GameConfig.SCREENHEIGH - findBtn.getBottom());
				bombX = (bombBtn.getLeft() + (bombBtn.getWidth() - GameConfig.colWeight) / 2);
				bombY = (GameConfig.SCREENHEIGH - bombBtn.getBottom());
				float searchXpx1 = searchX
						- (GameConfig.paddingLeft + p.y * GameConfig.colWeight);
				float searchYpx1 = searchY
						- (GameConfig.paddingTop + p.x * GameConfig.colHeight);
				animation=new TranslateAnimation(0, searchXpx1, 0, searchYpx1);
				animation.setDuration(500);
				newMinview.startAnimation(animation);
				dj_searchNumber++;
				searchNumber.setText(dj_searchNumber+"");
				if (dj_searchNumber == 0) {
					findBtn.setEnabled(false);
				} else {
					findBtn.setEnabled(true);
				}
				break;
			case 4:
				addPoker(GameConfig.addPork);
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
				break;
			case 5:
				dark();
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
				break;
			case 6:
				gameMath.mirror();
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
		// Every cleared pair is worth 10 points.
		score+=10;
		// No tiles left means the level is cleared; in endless mode 6 or fewer tiles trigger an
		// immediate refill while refills remain, and this path does not lower add_times.
		if (GameConfig.spriteMap.size() == 0) {
			passLevel();
		} else if (model == Common.MODEL_ENDLESS) {
			if (GameConfig.spriteMap.size() <= 6 && add_times > 0) {
				addPoker(Common.addPokerNumber);
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
			}
		}
	}

	/**
	 * Outside MODEL_CLASS, each match winds the clock back by Common.addtime seconds, floored at
	 * 0; with addtime 2 that is 20 ticks, so timeNumber 15 becomes 0.
	 */
	public void addTime() {
		if (model!=Common.MODEL_CLASS) {
			if (timeNumber >= Common.addtime*1000/TIMESLEEP) {
				timeNumber = timeNumber - Common.addtime*1000/TIMESLEEP;
			} else {
				timeNumber = 0;
			}			
		}
	}

	/**
	 * Combos count removals made within 3 s of each other. A longer gap resets the count and only
	 * restarts the window. bestCombo keeps the best combo.
	 */
	public void countBeat(Point p) {
		// A gap over 3 s, or the first removal of the session, starts a new chain at 0.
		endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 3000) {
			combo = 0;
			startTime = System.currentTimeMillis();
		} else {
			combo++;
			bestCombo=bestCombo>combo?bestCombo:combo;
			beatView.setText(combo+"", bestCombo+"");
			// The combo view is placed at x 10, just above the top of the board.
			AbsoluteLayout.LayoutParams pa = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					10,
					GameConfig.paddingTop - 5);
			beatView.setLayoutParams(pa);
			beatView.startAnimation(beatAnim);
			// Each chained removal restarts the 3 s window from its own time.
			startTime = endTime;
		}
	}

	private SsjjAdsUnionPicker adsPicker;
	/**
	 * Set by passLevel just before levelCountResult puts it in the dialog data.
	 */
	private int rating;

	private void loadAd() {
		adsPicker = SsjjAdsUnionPicker.getInstance(PlayGameActivity.this);
		// 加载banner广告
		adsPicker.showAdsView(PlayGameActivity.this, 1);
	}

	/**
	 * Does nothing if no ad was ever loaded.
	 */
	private void destoryAd() {
		if (adsPicker != null) {
			adsPicker.hiddenAdsView();
		}
	}

	/**
	 * Setting pause makes the timer tasks skip their work, so the clock and refills stop while the
	 * board is hidden and the menu and level banner slide in.
	 */
	public void pauseGame() {
		if (Common.music) {
			mPlayer.pause();
		}
		leftAnim = AnimationUtils.loadAnimation(this, R.anim.go_left);
		backrightAnim = AnimationUtils.loadAnimation(this, R.anim.back_right);
		mylayout.setVisibility(View.GONE);
		mylayout1.setVisibility(View.GONE);
		pauseBtn.setVisibility(View.GONE);
		gameMenuLayout.setVisibility(View.VISIBLE);
		pause = true;
		Animation levelAnim2 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -0.5f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		levelLayout.setVisibility(View.VISIBLE);
		levelNumberView.setVisibility(View.VISIBLE);
		leveliv.setImageResource(R.drawable.level);
		levelAnim2.setDuration(500);
		levelAnim2.setInterpolator(AnimationUtils.loadInterpolator(
				PlayGameActivity.this,
				android.R.anim.overshoot_interpolator));
		levelLayout.startAnimation(levelAnim2);

	}

	/**
	 * Item buttons act only with a count above 0 and then recompute their enabled state; gamestart
	 * and restart close the menu and clear pause, and the toggles save music and sound under
	 * "gameInfo".
	 */
	@Override
	public void onClick(View v) {
		Animation levelAnim;

		switch (v.getId()) {
		case R.id.pause:
			loadAd();
			pauseGame();
			break;

		case R.id.reset:
			if (dj_resetNumber > 0) {
				// Puts the picked tile back to its small view before the reshuffle moves tiles.
				if (bigview != null) {
					bigview.setVisibility(View.GONE);
				}
				if (minview != null) {
					minview.setVisibility(View.VISIBLE);
				}
				gameMath.reset();
				dj_resetNumber--;
				resetNumber.setText(dj_resetNumber+"");
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
			}
			if (dj_resetNumber == 0) {
				resetBtn.setEnabled(false);
			} else {
				resetBtn.setEnabled(true);
			}
			break;
		case R.id.bomb:
			if (dj_bombNumber > 0) {
				dj_bombNumber--;
				bombNumber.setText(dj_bombNumber+"");
				// Board effect of the bomb is done by gameMath.baoza.
				gameMath.baoza();
			}
			if (dj_bombNumber == 0) {
				bombBtn.setEnabled(false);
			} else {
				bombBtn.setEnabled(true);
			}
			break;
		case R.id.find:
			if (dj_searchNumber > 0) {
				dj_searchNumber--;
				searchNumber.setText(dj_searchNumber+"");
				// true asks checkLink to show a hint pair.
				gameMath.checkLink(true);
				Common.soundPlay.play(Common.ID_SOUND_DAOJU, 0);
			}
			if (dj_searchNumber == 0) {
				findBtn.setEnabled(false);
			} else {
				findBtn.setEnabled(true);
			}
			break;
		case R.id.gamestart:
			if (Common.music) {
				mPlayer.start();
			}
			backrightAnim2 = AnimationUtils.loadAnimation(this,
					R.anim.back_right);
			gameMenuLayout.startAnimation(backrightAnim2);
			
			levelAnim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
			levelAnim.setDuration(500);
			levelAnim.setInterpolator(AnimationUtils.loadInterpolator(
					PlayGameActivity.this,
					android.R.anim.anticipate_interpolator));
			levelLayout.startAnimation(levelAnim);
			levelAnim.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					levelLayout.setVisibility(View.GONE);
				}
			});
			gameMenuLayout.setVisibility(View.GONE);
			pauseBtn.setVisibility(View.VISIBLE);
			mylayout.setVisibility(View.VISIBLE);
			mylayout1.setVisibility(View.VISIBLE);
			// Clearing pause lets the timer tasks tick again.
			pause = false;
			destoryAd();
			break;
		case R.id.play_backbtn:
			exitGame();
			break;
		case R.id.play_restartbtn:
			backrightAnim2 = AnimationUtils.loadAnimation(this,
					R.anim.back_right);
			gameMenuLayout.startAnimation(backrightAnim2);
			gameMenuLayout.setVisibility(View.GONE);
			pauseBtn.setVisibility(View.VISIBLE);
			mylayout.setVisibility(View.VISIBLE);
			mylayout1.setVisibility(View.VISIBLE);
			pause = false;
			levelNumberView.setVisibility(View.GONE);
			leveliv.setImageResource(R.drawable.start);
			levelAnim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
			levelAnim.setDuration(500);
			levelAnim.setInterpolator(AnimationUtils.loadInterpolator(
					PlayGameActivity.this,
					android.R.anim.anticipate_interpolator));
			levelLayout.startAnimation(levelAnim);
			levelAnim.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					levelLayout.setVisibility(View.GONE);
				}
			});
			// Runs after the menu is closed, so the new board starts with pause cleared.
			restartGame();
			break;
		case R.id.play_aboutbtn:
			Intent i=new Intent(PlayGameActivity.this,HelpActivity.class);
			startActivity(i);
			break;
		case R.id.play_musicbtn:	
			Common.music=!Common.music;
			if (Common.sharedPreferences == null) {
				Common.sharedPreferences = getSharedPreferences("gameInfo",
						Activity.MODE_PRIVATE);
			}
			Editor editor = Common.sharedPreferences.edit();
			editor.putBoolean("music",
					Common.music);
			editor.commit();
			// The player starts or pauses at once to match the new setting, without waiting for
			// the next game.
			if (Common.music) {
				mPlayer.start();
				closeMusic.setVisibility(View.GONE);
			} else {
				mPlayer.pause();
				closeMusic.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.play_soundbtn:
			Common.sound=!Common.sound;
			if (Common.sharedPreferences == null) {
				Common.sharedPreferences = getSharedPreferences("gameInfo",
						Activity.MODE_PRIVATE);
			}
			Editor editor1 = Common.sharedPreferences.edit();
			editor1.putBoolean("sound",
					Common.sound);
			editor1.commit();
			if (Common.sound) {
				closeSound.setVisibility(View.GONE);
			} else {
				closeSound.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Tells the two menu animations apart by hash code: the end of backrightAnim shows the menu
	 * and starts leftAnim, and the end of backrightAnim2 hides it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation.hashCode() == backrightAnim.hashCode()) {
			gameMenuLayout.setVisibility(View.VISIBLE);
			gameMenuLayout.startAnimation(leftAnim);
		} else if (animation.hashCode() == backrightAnim2.hashCode()) {
			gameMenuLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back pauses on the first press and exits when already paused; super is never called for
		// it, so the default finish does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (pause) {
				exitGame();
			} else {
				pauseGame();
			}
			flag = false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			pauseGame();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			pauseGame();
			flag = super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// 屏蔽搜索键
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops playback only when music is on, then releases the player if it exists.
		if (Common.music) {
			mPlayer.stop();
		}
		// The player is built off the main thread, so it may not exist yet.
		if (mPlayer != null) {
			mPlayer.release();
		}
		sensorManager.unregisterListener(listener);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The shake listener is registered on resume and removed on pause.
		sensorManager.registerListener(listener,sensor,SensorManager.SENSOR_DELAY_NORMAL);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Shake detection stops whenever the screen is not in the foreground.
		sensorManager.unregisterListener(listener);
	}
	
	@Override
	protected void onStop() {
		 super.onStop();
		 // Leaving the screen pauses the game, so the clock is stopped and the menu is up on
		 // return.
		 pauseGame();
	}
}
