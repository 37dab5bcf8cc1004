/*
 * Holds game-wide constants and mutable static state that any screen can read or change: per-level
 * time tables for the level and timed modes, unlock progress, best scores, per-level ratings,
 * sound and music switches, mode ids, sound slot ids and preference key names. Both time tables
 * hold 30 entries, matching GUANKA, and the two rating arrays are sized by GUANKA. initSound fills
 * the shared soundPlay once at start-up, and setFullScreen prepares an activity's window before
 * its layout is set.
 */
package com.pridevia.christlink.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import com.pridevia.christlink.R;

/**
 * 一些公用的常量
 */
public class Common {
	/** 闯关模式每关的时间 **/
	public static int[] class_times = { 40, 40, 40, 40, 40,

	45, 45, 45, 45,

	55, 55,

	60, 60, 60, 60,

	65, 65, 65, 65, 65,

	70, 70, 70, 70,

	65, 65,

	60, 60,

	55, 55, };

	/** 计时模式每关的时间 **/
	public static int[] time_times = { 20, 20, 20, 25, 25, 25, 25, 30, 30, 30,

	30, 35, 35, 35, 35, 35, 35, 40, 40, 40,

	45, 45, 45, 45,

	40, 40,

	35, 35,

	30, 30, };

	/** 无尽模式的时间，60s **/
	public static int endless_time = 60;

	// //////////////中间的游戏等级值///////////////

	/** 关卡数 **/
	public static final int GUANKA = 30;

	/** 总关卡数 **/
	public static final int TOTALLEVEL = 30;

	/** 闯关模式通关以后，可以选择的关卡 **/
	public static int class_leveled = 0;

	/** 计时模式一次通关以后，可以选择的关卡 **/
	public static int time_leveled = 0;

	/** 无尽模式最高纪录 **/
	public static int top_endless = 0;

	/** 记录总的分数 **/
	public static int top_score = 0;

	/** 增加的时间 **/
	public static int add_times = 1;

	/** 洗牌时，增加的牌数 **/
	public static int addPokerNumber = 10;

	/** 添加的时间 **/
	public static int addtime = 1;

	/** 定义SharedPreferences对象 **/
	public static SharedPreferences sharedPreferences;

	/** 记录通关评级 **/
	public static int[] classRatings = new int[GUANKA];

	/** 记录计时通关评级 **/
	public static int[] timeRatings = new int[GUANKA];

	/** 设置声音是否播放 **/
	public static boolean sound = true;

	/** 设置背景音乐是否播放 **/
	public static boolean music = true;

	/**
	 * These seven flags all start true and are plain static fields, so their values are shared by
	 * every activity and last as long as the process.
	 */
	public static boolean isInMenuActivity = true;

	public static boolean isInModelActivity = true;

	public static boolean isInHelpActivity = true;

	public static boolean isInCheckList = true;

	public static boolean isLevel = true;

	public static boolean isClass = true;

	public static boolean isBaofen = true;

	// ///////////////游戏模式///////////////////////
	/** 无尽模式 **/
	public static final int MODEL_ENDLESS = 3;

	/** 闯关模式 **/
	public static final int MODEL_CLASS = 1;

	/** 计时模式 **/
	public static final int MODEL_TIME = 2;

	// ////////////////////使用道具的名称///////////////////////
	/** 使用重排道具 **/
	public final static int DJ_RESET = 1;

	/** 使用搜素道具 **/
	public final static int DJ_SEARCH = 1;

	/** 使用炸弹道具 **/
	public final static int DJ_BOMB = 1;

	/** 游戏模式 **/
	public static int model;

	/**
	 * 
	 * 音效列表 ID_SOUND_CHOOSE = 0; 选择 ID_SOUND_DISAPEAR = 1; 消除 ID_SOUND_APPEAR = 2; 出现
	 * ID_SOUND_PRESS = 3; 按钮点击 ID_SOUND_WIN = 4; 胜利 ID_SOUND_LOSE =5; 失败
	 */
	public static SoundPlay soundPlay;

	/**
	 * Each slot id from 0 to 8 is paired with one raw clip in initSound, including 6 to 8 for the
	 * wrong move, item and time-out sounds.
	 */
	public final static int ID_SOUND_CHOOSE = 0;
	public final static int ID_SOUND_DISAPEAR = 1;
	public final static int ID_SOUND_APPEAR = 2;
	public final static int ID_SOUND_PRESS = 3;
	public final static int ID_SOUND_WIN = 4;
	public final static int ID_SOUND_LOSE = 5;
	public final static int ID_SOUND_WRONG = 6;
	public final static int ID_SOUND_DAOJU = 7;
	public final static int ID_SOUND_TIMEOUT = 8;

	/**
	 * Each call builds a new SoundPlay and replaces the shared one, then loads nine clips, one per
	 * ID_SOUND constant; initSounds runs before any loadSfx so the player is set up before clips
	 * are added.
	 */
	public static void initSound(Context context) {
		soundPlay = new SoundPlay();
		soundPlay.initSounds(context);
		soundPlay.loadSfx(context, R.raw.click, ID_SOUND_CHOOSE);
		soundPlay.loadSfx(context, R.raw.xiaoqu, ID_SOUND_DISAPEAR);
		soundPlay.loadSfx(context, R.raw.appear, ID_SOUND_APPEAR);
		soundPlay.loadSfx(context, R.raw.press, ID_SOUND_PRESS);
		soundPlay.loadSfx(context, R.raw.win, ID_SOUND_WIN);
		soundPlay.loadSfx(context, R.raw.lose, ID_SOUND_LOSE);
		soundPlay.loadSfx(context, R.raw.wrong, ID_SOUND_WRONG);
		soundPlay.loadSfx(context, R.raw.daoju, ID_SOUND_DAOJU);
		soundPlay.loadSfx(context, R.raw.timeout, ID_SOUND_TIMEOUT);
	}

	/**
	 * 设置成全屏
	 * 
	 * @param activity
	 */
	public static void setFullScreen(Activity activity) {
		// Android only accepts requestWindowFeature before the content view is set and throws
		// otherwise, so callers must run setFullScreen before setContentView.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** 游戏ID **/
	public static final String gameid = "100015564";

	/** 记录关卡等级 **/
	public static final String CLASS_ID = "class_level";

	/** 记录计时关卡等级 **/
	public static final String TIME_ID = "time_level";

	/** 记录无尽模式的最高分数 **/
	public static final String ENDLESS_ID = "endless_level";
}
