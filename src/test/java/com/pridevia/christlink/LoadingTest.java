/*
 * Checks what Loading does once its package check is bypassed. initData reads saved progress from
 * the gameInfo preferences into Common's static fields. loading() animates the dots on a Timer,
 * and loadingSrc() decodes the sprite sheets into the GameImage singleton before starting
 * MenuActivity. The second test cuts frames at width scales that come out at 1 and checks they are
 * left usable.
 */
package com.pridevia.christlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pridevia.christlink.activity.MenuActivity;
import com.pridevia.christlink.info.ImageInfo;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameImage;
import com.pridevia.christlink.view.Sprite;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Behind the package check: saved progress, the dots, the sprite sheets, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@Test
	public void loadingReadsProgressDecodesTheSheetsAndOpensTheMenu() throws Exception {
		// class_ratings and time_ratings hold one digit per level, 30 in all. "321…2" gives level
		// 0 a rating of 3, level 1 a rating of 2, level 2 a rating of 1, and level 29 a rating of
		// 2.
		RuntimeEnvironment.getApplication().getSharedPreferences("gameInfo", Context.MODE_PRIVATE).edit()
				.putInt("class_leveled", 3).putString("class_ratings", "321000000000000000000000000002")
				.putString("time_ratings", "100000000000000000000000000000").putBoolean("sound", false).commit();
		Loading loading = Robolectric.buildActivity(Loading.class).create().get();
		loading.initData();
		assertEquals(3, Common.class_leveled);
		assertEquals(3, Common.classRatings[0]);
		assertEquals(1, Common.classRatings[2]);
		assertEquals(2, Common.classRatings[29]);
		assertEquals(1, Common.timeRatings[0]);
		assertEquals(false, Common.sound);

		// The dots count up every 300 ms (real time, on the Timer's thread).
		loading.loading();
		Object dots = loading.findViewById(R.id.loading);
		// Polls up to 50 times, every 100 ms, until the dots view's private length field reaches
		// 2. The Timer runs on its own thread, so the main looper is idled each time to apply its
		// updates.
		for (int i = 0; i < 50 && !Integer.valueOf(2).equals(GameStart.field(dots, "length")); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, GameStart.field(dots, "length"));

		loading.loadingSrc();
		Intent menu = GameStart.waitForStart(loading);
		assertNotNull(menu);
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		// getInstand is the singleton that loadingSrc filled.
		GameImage images = GameImage.getInstand();
		// poker.xml: 28 sheets and the last again; minpoker.xml: 25 and the last again, after the 3 items.
		assertEquals(29, images.bigImgSpr.size());
		assertEquals(29, images.aniImgSpr.size());
		// Sheet 4 holds two frames.
		assertEquals(2, images.bigImgSpr.get(4).getFrameCount());
		// Its first frame is 81 px scaled by widthScale, and the cast to int drops the fraction.
		assertEquals((int) (81 * GameConfig.widthScale), images.bigImgSpr.get(4).getFrame(0).getWidth());
		assertEquals(6, images.baozaMap.length);
		assertNotNull(images.score[9]);
		assertNotNull(images.linkBit.get("leftBottom")[1]);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void framesCutAtScaleOneStayDrawable() throws Exception {
		// A 480 px wide screen scales by 1, so each cut frame is kept as it is.
		Loading loading = Robolectric.buildActivity(Loading.class).create().get();
		// On a 480-wide mdpi screen, widthScale is exactly 1.
		assertEquals(1f, GameConfig.widthScale, 0f);
		// A fresh GameImage is used, so this test does not rely on the singleton's state.
		GameImage images = new GameImage();
		images.parseImgByXml(loading);
		images.getNumberImg(loading);
		images.getClearImg(loading);
		assertFalse(images.number[0].isRecycled());
		assertFalse(images.linkBit.get("horiz")[0].isRecycled());
		assertFalse(images.linkBit.get("leftTop")[0].isRecycled());
		assertFalse(images.parseImg(loading, new ImageInfo("score_num_0", 0, 0, 20, 28), R.drawable.score_num).isRecycled());
		// The first cut is one 20 by 28 digit of score_num, and the second is a 200-wide strip of
		// it. Neither may come back recycled.
		assertFalse(images.parseImg(loading, new ImageInfo("score_num", 0, 0, 200, 28), R.drawable.score_num).isRecycled());

		// A 720 px wide screen cuts the flash and item frames at 1.5 * 2 / 3, again 1.
		RuntimeEnvironment.setQualifiers("w720dp-h1280dp-mdpi");
		// Recreating Loading after the qualifier change is what makes GameConfig pick up the new
		// width of 720.
		loading = Robolectric.buildActivity(Loading.class).create().get();
		assertEquals(1.5f, GameConfig.widthScale, 0f);
		images.pokerList = images.parseImgInfoByXml(loading, R.xml.poker);
		// aniImgSpr starts empty, so index 0 is the first sprite getDaojuImg adds.
		images.aniImgSpr = new ArrayList<Sprite>();
		images.getDaojuImg(loading);
		images.getFashImg(loading);
		assertFalse(images.aniImgSpr.get(0).getFrame(0).isRecycled());
		assertFalse(images.fashBit[0].isRecycled());
	}
}
