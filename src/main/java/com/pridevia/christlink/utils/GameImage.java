/*
 * Cuts sprite sheets from drawable resources into frames scaled by GameConfig.widthScale and keeps
 * them in public fields of one shared instance. Frame layouts come from XML. parseImgByXml fills
 * GameConfig.bitMap by name, and the number, score, level, line, explosion and combo loaders read
 * that map, so it must run before them. getFashImg and getDaojuImg read pokerList, which callers
 * fill first. Most loaders check their field for null and return early, so each set is decoded
 * once and reused; grid frames are stored row by row at index horNum * row + column.
 */
package com.pridevia.christlink.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.pridevia.christlink.R;
import com.pridevia.christlink.info.ImageInfo;
import com.pridevia.christlink.info.Poker;
import com.pridevia.christlink.view.Sprite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class GameImage {
	private static GameImage gameImage;
	/**
	 * Animation layouts; getDaojuImg reads entries 0 to 2 and getFashImg reads entry 10, so the
	 * list must hold at least 11 entries before those run.
	 */
	public List<Poker> pokerList;
	public List<Poker> minPokerList;
	/**
	 * Must be a non-null list before getDaojuImg, which inserts its three sprites at indexes 0, 1
	 * and 2.
	 */
	public List<Sprite> aniImgSpr;
	public List<Sprite> bigImgSpr;

	public List<Bitmap[]> aniImgList;
	public List<Bitmap[]> bigImgList;

	public Map<String, Bitmap> guanKaMap;
	public Map<String, Bitmap> scoreGuankaMap;
	/**
	 * Keys horiz and vertical hold line frames; rightBottom, rightTop, leftTop and leftBottom hold
	 * corner frames, all filled by getClearImg.
	 */
	public Map<String, Bitmap[]> linkBit;
	public Bitmap[] score;
	public Bitmap[] scoreGuanka;
	public Bitmap[] number;
	public Bitmap[] fashBit;
	public Bitmap[] levelNumber;
	public Bitmap[] timeBit;
	public Bitmap[] guanka;
	public Bitmap[] baozaMap;
	public Bitmap[] batterNumber;

	public Bitmap bit;
	public Bitmap pross;
	public Bitmap batter;

	/**
	 * 单例模式加载图片资源
	 * */
	public static GameImage getInstand() {
		// No instance exists until the first call; later calls return the same object, so loaded
		// bitmaps stay with it between callers.
		if (gameImage == null) {
			gameImage = new GameImage();
		}
		return gameImage;
	}

	/**
	 * 通过xml读取资源文件,返回全部图片
	 * */
	public Map<String, Bitmap> parseImgInfoByXml(Context context, int xml,
			int sheetId) {
		Map<String, Bitmap> images = new HashMap<String, Bitmap>();

		XmlResourceParser xrp = context.getResources().getXml(xml);
		Bitmap sheet = BitmapFactory.decodeResource(context.getResources(),
				sheetId);
		Matrix m = new Matrix();
		// Uniform scale by widthScale; for example 0.5 turns a 100x60 crop into 50x30.
		m.setScale(GameConfig.widthScale, GameConfig.widthScale);
		try {
			while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (xrp.getEventType() == XmlResourceParser.START_TAG) {
					String name = xrp.getName();
					// Attributes are read by position, not by name, so each Image tag must list
					// name, x, y, width and height in that order; a non-numeric value throws
					// NumberFormatException, which is not caught.
					if (name.equals("Image")) {
						// 图片的名字
						String imgName = xrp.getAttributeValue(0);
						// 图片的坐标和大小
						int x = Integer.parseInt(xrp.getAttributeValue(1));
						int y = Integer.parseInt(xrp.getAttributeValue(2));
						int w = Integer.parseInt(xrp.getAttributeValue(3));
						int h = Integer.parseInt(xrp.getAttributeValue(4));
						// A name already in the map is skipped, so the first Image tag with that
						// name wins.
						ImageInfo imgInfo = new ImageInfo(imgName, x, y, w, h);
						// 如果当前map中没有这张图片的话加载
						if (!images.containsKey(imgName)) {
							// 加载进来，并且压缩图片
							Bitmap bitmap = Bitmap.createBitmap(sheet,
									imgInfo.getXPos(), imgInfo.getYPos(),
									imgInfo.getWidth(), imgInfo.getHeight());
							Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0,
									bitmap.getWidth(), bitmap.getHeight(), m,
									true);
							images.put(imgName, scaled);
						}
					}
				}
				xrp.next();
			}
			// The sheet is recycled only after the whole document is parsed; an XML or IO
			// exception skips this and returns the images collected so far.
			sheet.recycle();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		}
		return images;
	}

	/**
	 * 解析一张游戏中图片抠图
	 * */
	public Bitmap parseImg(Context context, ImageInfo imgInfo, int sheetId) {
		// Decodes the full sheet to cut one region, then scales that crop by widthScale before
		// returning it.
		Bitmap sheet = BitmapFactory.decodeResource(context.getResources(),
				sheetId);
		Matrix m = new Matrix();
		m.setScale(GameConfig.widthScale, GameConfig.widthScale);
		Bitmap bitmap = Bitmap.createBitmap(sheet, imgInfo.getXPos(),
				imgInfo.getYPos(), imgInfo.getWidth(), imgInfo.getHeight());
		Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
		// The full sheet and the unscaled crop are freed right away; only the scaled copy is
		// returned. At scale 1 createBitmap hands back its source, which is then kept.
		if (sheet != scaled) {
			sheet.recycle();
		}
		if (bitmap != scaled) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * 根据poker列表生成对应的精灵列表
	 */
	public List<Sprite> getImg(Context context, List<Poker> list) {
		// Builds one Sprite per Poker in list order, each from parseImg frames and that Poker's
		// frame times; an empty list gives an empty result.
		List<Sprite> imgSpr = new ArrayList<Sprite>();
		for (Poker poker : list) {
			Bitmap[] bitmaps = new Bitmap[poker.getVerNum()
					* poker.getHorNum()];
			Bitmap[] frames = parseImg(context, poker);
			Sprite spr = new Sprite(frames, poker.getTime());
			imgSpr.add(spr);
		}
		return imgSpr;
	}

	/**
	 * 获取动画图片资源，并放入fashBit中
	 * 
	 * @param context
	 */
	public void getFashImg(Context context) {
		// Loads once; later calls keep the existing frames.
		if (fashBit == null) {
			// Entry 10 of pokerList is the layout these frames are cut with.
			Poker poker = pokerList.get(10);
			int resID = context.getResources().getIdentifier(
					poker.getImagefile(), "drawable", context.getPackageName());
			// 获取图片资源
			Bitmap aniBit = BitmapFactory.decodeResource(context.getResources(),
					resID);
			fashBit = new Bitmap[poker.getVerNum() * poker.getHorNum()];
			// 获取适配后的small
			for (int i = 0; i < poker.getVerNum(); i++) {
				// The crop origin is column j times frame width and row i times frame height; for
				// example, with 4 columns the frame at row 1, column 2 lands at index 6.
				for (int j = 0; j < poker.getHorNum(); j++) {
					Matrix m = new Matrix();
					// Two thirds of widthScale, so these frames come out smaller than those from
					// parseImg; for example widthScale 1.5 gives 1.0.
					m.setScale(GameConfig.widthScale * 2 / 3,
							GameConfig.widthScale * 2 / 3);
					// 获取小图
					Bitmap bit = Bitmap.createBitmap(aniBit,
							poker.getWidth() * j, poker.getHeight() * i,
							poker.getWidth(), poker.getHeight());
					// 压缩图片
					fashBit[poker.getHorNum() * i + j] = Bitmap.createBitmap(
							bit, 0, 0, bit.getWidth(), bit.getHeight(), m,
							true);
					// At scale 1 the frame is bit itself.
					if (!bit.isRecycled() && bit != fashBit[poker.getHorNum() * i + j]) {
						bit.recycle();
					}
				}
			}
			// The source sheet is freed only after every frame has been cut from it.
			aniBit.recycle();
		}
	}

	/**
	 * 加载前三个道具动画，并放入aniImgSpr中
	 * */
	public void getDaojuImg(Context context) {
		// Handles entries 0 to 2 of pokerList only. There is no null guard, so each call decodes
		// again and inserts three more sprites at the front of aniImgSpr.
		for (int k = 0; k < 3; k++) {
			Poker poker = pokerList.get(k);
			int resID = context.getResources().getIdentifier(
					poker.getImagefile(), "drawable", context.getPackageName());
			// 获取图片资源
			Bitmap aniBit = BitmapFactory.decodeResource(context.getResources(),
					resID);
			Bitmap[] frames = new Bitmap[poker.getVerNum() * poker.getHorNum()];
			// 获取适配后的small
			for (int i = 0; i < poker.getVerNum(); i++) {
				for (int j = 0; j < poker.getHorNum(); j++) {
					Matrix m = new Matrix();
					m.setScale(GameConfig.widthScale * 2 / 3,
							GameConfig.widthScale * 2 / 3);
					// 获取小图
					Bitmap bit = Bitmap.createBitmap(aniBit,
							poker.getWidth() * j, poker.getHeight() * i,
							poker.getWidth(), poker.getHeight());
					// 压缩图片
					frames[poker.getHorNum() * i + j] = Bitmap.createBitmap(bit,
							0, 0, bit.getWidth(), bit.getHeight(), m, true);
					if (!bit.isRecycled() && bit != frames[poker.getHorNum() * i + j]) {
						bit.recycle();
					}
				}
			}
			// Each sprite pairs its frames with the frame times parsed for that Poker.
			Sprite spr = new Sprite(frames, poker.getTime());
			aniImgSpr.add(k, spr);
			aniBit.recycle();
		}
	}

	/**
	 * 加载数字图片
	 * */
	public void getNumberImg(Context context) {
		// GameConfig.bitMap must be filled by parseImgByXml first; a missing topnumber entry
		// leaves poker null and parseImg throws.
		if (number == null) {
			Poker poker = GameConfig.bitMap.get("topnumber");
			number = parseImg(context, poker);
		}
	}

	/**
	 * 获取分数图片
	 * 
	 * @param context
	 */
	public void getScoreImg(Context context) {
		if (score == null) {
			Poker poker = GameConfig.bitMap.get("score");
			score = parseImg(context, poker);
		}
	}

	/**
	 * Same once-only pattern for level digits, keyed levelnumber in GameConfig.bitMap.
	 */
	public void getLevelImg(Context context) {
		if (levelNumber == null) {
			Poker poker = GameConfig.bitMap.get("levelnumber");
			levelNumber = parseImg(context, poker);
		}

	}

	/**
	 * 根据poker获取相应图片数组〔〕
	 * 
	 * @param context
	 * */
	public Bitmap[] parseImg(Context context, Poker poker) {
		// Frames are laid out row by row; the array length is columns times rows, so 5 by 2 gives
		// 10 slots indexed horNum * i + j.
		Bitmap[] frames = new Bitmap[poker.getHorNum() * poker.getVerNum()];
		// The sheet is looked up by the Poker's file name among drawables; getIdentifier returns 0
		// when no such name exists.
		int resID = context.getResources().getIdentifier(poker.getImagefile(),
				"drawable", context.getPackageName());
		// 获取图片资源
		Bitmap sheet = BitmapFactory.decodeResource(context.getResources(), resID);
		// 获取适配后的small
		for (int i = 0; i < poker.getVerNum(); i++) {
			for (int j = 0; j < poker.getHorNum(); j++) {
				Matrix m = new Matrix();
				// Full widthScale here, unlike the two thirds used for the item and flash
				// animations.
				m.setScale(GameConfig.widthScale, GameConfig.widthScale);
				// 获取小图
				Bitmap bit = Bitmap.createBitmap(sheet, poker.getWidth() * j,
						poker.getHeight() * i, poker.getWidth(),
						poker.getHeight());
				// 压缩图片
				frames[poker.getHorNum() * i + j] = Bitmap.createBitmap(bit, 0,
						0, bit.getWidth(), bit.getHeight(), m, true);
				// At scale 1 the frame is bit itself.
				if (!bit.isRecycled() && bit != frames[poker.getHorNum() * i + j]) {
					bit.recycle();
				}
			}
		}
		// Freed after the loops, since every crop is read from it.
		sheet.recycle();
		return frames;
	}

	/**
	 * 供其他地方读取图片资源方法
	 * 
	 * @param context
	 */
	public void getClearImg(Context context) {
		if (linkBit == null) {
			linkBit = new HashMap<String, Bitmap[]>();
			// 加载竖直，水平线图片
			linkBit = new HashMap<String, Bitmap[]>();
			Bitmap line = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.line);
			Poker poker = GameConfig.bitMap.get("line");
			Bitmap[] horiz = new Bitmap[poker.getHorNum() * poker.getVerNum()];
			Bitmap[] vertical = new Bitmap[poker.getHorNum() * poker.getVerNum()];
			// Only the first row is used: the loop runs over columns and crops at y 0, filling
			// horNum slots of arrays sized horNum * verNum.
			for (int i = 0; i < poker.getHorNum(); i++) {
				Matrix m = new Matrix();
				m.setScale(GameConfig.widthScale, GameConfig.widthScale);
				// 获取小图
				Bitmap bit = Bitmap.createBitmap(line, poker.getWidth() * i, 0,
						poker.getWidth(), poker.getHeight());
				// 压缩图片
				horiz[i] = Bitmap
						.createBitmap(bit, 0, 0, bit.getWidth(),
								bit.getHeight(), m, true);
				// 旋转

				Matrix m1 = new Matrix();
				// A 90-degree rotation of each scaled horizontal frame yields the matching
				// vertical frame, so both sets share the same scale.
				m1.postRotate(90);
				vertical[i] = Bitmap.createBitmap(horiz[i], 0, 0,
						horiz[i].getWidth(), horiz[i].getHeight(), m1, true);
				if (!bit.isRecycled() && bit != horiz[i]) {
					bit.recycle();
				}
			}
			linkBit.put("horiz", horiz);
			linkBit.put("vertical", vertical);

			// 加载角图片
			Bitmap corner = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.corner);
			poker = GameConfig.bitMap.get("corner");
			Bitmap[] rightBottom = new Bitmap[poker.getHorNum()
					* poker.getVerNum()];
			Bitmap[] rightTop = new Bitmap[poker.getHorNum() * poker.getVerNum()];
			Bitmap[] leftTop = new Bitmap[poker.getHorNum() * poker.getVerNum()];
			Bitmap[] leftBottom = new Bitmap[poker.getHorNum()
					* poker.getVerNum()];
			for (int i = 0; i < poker.getHorNum(); i++) {
				Matrix m = new Matrix();
				m.setScale(GameConfig.widthScale, GameConfig.widthScale);
				// 获取小图
				Bitmap bit = Bitmap.createBitmap(corner, poker.getWidth() * i,
						0, poker.getWidth(), poker.getHeight());
				// 压缩图片
				leftTop[i] = Bitmap
						.createBitmap(bit, 0, 0, bit.getWidth(),
								bit.getHeight(), m, true);
				// 旋转
				Matrix m1 = new Matrix();
				// Applying the same 90-degree turn three times in a chain gives the other three
				// corners from leftTop, each one quarter turn further.
				m1.postRotate(90);
				rightTop[i] = Bitmap.createBitmap(leftTop[i], 0, 0,
						leftTop[i].getWidth(), leftTop[i].getHeight(), m1, true);
				rightBottom[i] = Bitmap.createBitmap(rightTop[i], 0, 0,
						rightTop[i].getWidth(), rightTop[i].getHeight(), m1,
						true);
				leftBottom[i] = Bitmap.createBitmap(rightBottom[i], 0, 0,
						rightBottom[i].getWidth(), rightBottom[i].getHeight(),
						m1, true);
				if (!bit.isRecycled() && bit != leftTop[i]) {
					bit.recycle();
				}
			}
			linkBit.put("rightBottom", rightBottom);
			linkBit.put("rightTop", rightTop);
			linkBit.put("leftTop", leftTop);
			linkBit.put("leftBottom", leftBottom);
		}
	}

	/**
	 * 获取爆炸素材
	 * */

	public void getBaozaImg(Context context) {
		if (baozaMap == null) {
			Poker poker = GameConfig.bitMap.get("baoza");
			baozaMap = parseImg(context, poker);
			// The first frame's scaled size is written to GameConfig; every frame in the grid is
			// cropped and scaled at the same size, so it applies to all of them.
			GameConfig.baozaWidth = baozaMap[0].getWidth();
			GameConfig.baozaHeight = baozaMap[0].getHeight();
		}
	}

	/**
	 * 加载连击数字图片
	 * */

	public void getBatterNumberImg(Context context) {
		if (batterNumber == null) {
			Poker poker = GameConfig.bitMap.get("Batternumber");
			batterNumber = parseImg(context, poker);
			// The combo label is decoded separately and replaced by its scaled copy; the unscaled
			// decode is not kept in the field.
			batter = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.batter);
			Matrix m = new Matrix();
			m.setScale(GameConfig.widthScale, GameConfig.widthScale);
			batter = Bitmap.createBitmap(batter, 0, 0, batter.getWidth(),
					batter.getHeight(), m, true);
		}
	}

	/**
	 * 根据xml资源，获取poker图片资源信息
	 * 
	 * @param context
	 * @param xml
	 *            xml资源文件
	 */
	public List<Poker> parseImgInfoByXml(Context context, int xml) {
		List<Poker> list = new ArrayList<Poker>();
		XmlResourceParser xrp = context.getResources().getXml(xml);
		Poker poker = null;
		int[] times = null;
		int index = 0;
		try {
			int eventType = xrp.getEventType();
			while (eventType != XmlResourceParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlResourceParser.START_DOCUMENT:

					break;
				case XmlResourceParser.START_TAG:
					String name = xrp.getName();
					// An Image tag starts a new Poker and a times array of horNum * verNum slots,
					// and each following Time tag fills the next slot.
					if (name.equals("Image")) {
						// Attributes are read by position: width, height, columns, rows, file
						// name.
						int width = Integer.parseInt(xrp.getAttributeValue(0));
						int height = Integer.parseInt(xrp.getAttributeValue(1));
						int horNum = Integer.parseInt(xrp.getAttributeValue(2));
						int verNum = Integer.parseInt(xrp.getAttributeValue(3));
						String imagefile = xrp.getAttributeValue(4);
						poker = new Poker(width, height, horNum, verNum,
								imagefile);
						times = new int[horNum * verNum];
					} else if (name.equals("Time")) {
						if (times != null) {
							// nextText leaves the parser on the Time end tag, which next() then
							// steps over, so that tag never reaches the END_TAG branch. More Time
							// tags than horNum * verNum throw ArrayIndexOutOfBoundsException,
							// which is not caught.
							times[index++] = Integer.parseInt(xrp.nextText());
						}
					}
					break;
				case XmlResourceParser.END_TAG:
					// Closing a tag resets the time index and appends the current Poker with its
					// times; for example, an Image of 2 by 2 with four Time tags yields times of
					// length 4.
					index = 0;
					poker.setTime(times);
					list.add(poker);
					break;
				}
				eventType = xrp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 读取image.xml中的切图信息，放入GameConfig.bitMap
	 * */
	public void parseImgByXml(Context context) {
		// Runs once; if GameConfig.bitMap is already set, the XML is not read again.
		if (GameConfig.bitMap == null) {
			GameConfig.bitMap = new HashMap<String, Poker>();
			XmlResourceParser xrp = context.getResources().getXml(R.xml.image);
			try {
				int eventType = xrp.getEventType();
				while (eventType != XmlResourceParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlResourceParser.START_DOCUMENT:

						break;
					case XmlResourceParser.START_TAG:
						String name = xrp.getName();
						if (name.equals("Image")) {
							// Six positional attributes: name, width, height, columns, rows, file
							// name. The name becomes the map key, and a repeated name replaces the
							// earlier entry.
							String imgname = xrp.getAttributeValue(0);
							int width = Integer
									.parseInt(xrp.getAttributeValue(1));
							int height = Integer
									.parseInt(xrp.getAttributeValue(2));
							int horNum = Integer
									.parseInt(xrp.getAttributeValue(3));
							int verNum = Integer
									.parseInt(xrp.getAttributeValue(4));
							String imagefile = xrp.getAttributeValue(5);
							Poker poker = new Poker(width, height, horNum,
									verNum, imagefile);
							GameConfig.bitMap.put(imgname, poker);
						}
						break;
					case XmlResourceParser.END_TAG:
						break;
					}
					eventType = xrp.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
