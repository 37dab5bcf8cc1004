/*
 * Holds the board's layout metrics and shared board state as static fields that other classes read
 * and write directly. install derives tile size, spacing and centring offsets from SCREENWIDTH,
 * SCREENHEIGH and widthScale, so those three must be assigned before it runs; heightScale plays no
 * part in it.
 */
package com.pridevia.christlink.utils;

import android.graphics.Point;
import android.os.Handler;

import com.pridevia.christlink.info.Poker;
import com.pridevia.christlink.view.Sprite;
import com.pridevia.christlink.view.SpriteView;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GameConfig {
	/** 游戏地图的X轴位置 **/
	public static int paddingLeft;

	/** 游戏的地图的Y轴位置 **/
	public static int paddingTop;

	/** 横向有多少个格子 **/
	public static int horizNum;

	/** 纵向有多少个格子 **/
	public static int vertNum;

	/** 图片的宽度 **/
	public static int imgWidth;

	/** 图片的高度 **/
	public static int imgHeight;

	/** 列的同图片宽度和间距的宽度总和 **/
	public static int colWeight;

	/** 列的高度和间距的总和的高度 **/
	public static int colHeight;

	/** 图块之间的间距 **/
	public static int gap;

	/** 每次＋＋添加的牌数量 **/
	public static int addPork;

	/** 爆炸特效的宽 **/
	public static int baozaWidth;

	/** 爆炸特效的高 **/
	public static int baozaHeight;

	public static int SLEEP_TIME = 100;

	/** 存放地图的二维数组 **/
	public static int[][] map;

	/** 定义存放所有牌的数组的集合 **/
	public static int[] array;

	/** 屏幕的宽度 **/
	public static int SCREENWIDTH;

	/** 屏幕的高度 **/
	public static int SCREENHEIGH;

	/** 宽的伸缩比 **/
	public static float widthScale;

	/** 高的伸缩比 **/
	public static float heightScale;

	/** 存放所有图片的集合 **/
	public static Map<String, Poker> bitMap;

	/** 定义的存放所有的牌的Xy轴值 **/
	public static Map<String, Point> spriteMap;

	/** 要删除连线的坐标值 **/
	public static List<Point> removeList;

	public static List<Point> keyList;

	/** 上下左右四个石头的XY坐标 **/
	public static Map<String, Point> stoneMap;

	/** 四块大石头resid **/
	public static Vector<Sprite> bigV;

	/** 图片精灵图的二维数组 **/
	public static SpriteView[][] bigSprite;

	// 小石头图的resid
	public static Vector<Sprite> picV;

	/** 小精灵图的二维数组 **/
	public static SpriteView[][] minSprite;

	/** 主要游戏进程的handler **/
	public static Handler handler;



	/**
	 * 根据屏幕的伸缩比计算图块尺寸和地图位置
	 */
	public static void install() {
		// Both sides scale by widthScale, which keeps tiles square; the int cast truncates, e.g.
		// widthScale 1.5 gives 81 and 1.33 gives 71.
		imgWidth = (int)(54 * widthScale);
		imgHeight = (int)(54 * widthScale);
		horizNum = 8;
		vertNum = 8;
		gap = (int)(2 * widthScale);
		// colWeight and colHeight are the step from one cell to the next, tile plus gap, e.g. 81 +
		// 3 = 84 at widthScale 1.5.
		colWeight = imgWidth + gap;
		colHeight = imgHeight + gap;
		addPork = 8;
		// The board is centred across horizNum + 2 cells, one spare cell on each side; with a step
		// of 84 on a 1080-wide screen that is (1080 - 840) / 2 = 120, and the offset goes negative
		// if the screen is narrower than the board.
		paddingLeft = (SCREENWIDTH - colWeight * (horizNum + 2)) / 2;
		paddingTop = (SCREENHEIGH - colHeight * (vertNum + 2)) / 2;
	}
}
