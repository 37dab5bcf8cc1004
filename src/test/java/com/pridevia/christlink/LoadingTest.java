package com.pridevia.christlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pridevia.christlink.activity.MenuActivity;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Behind the package check: saved progress, the dots, the sprite sheets, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@Test
	public void loadingReadsProgressDecodesTheSheetsAndOpensTheMenu() throws Exception {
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
		for (int i = 0; i < 50 && !Integer.valueOf(2).equals(GameStart.field(dots, "length")); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, GameStart.field(dots, "length"));

		loading.loadingSrc();
		Intent menu = GameStart.waitForStart(loading);
		assertNotNull(menu);
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		GameImage images = GameImage.getInstand();
		// poker.xml: 28 sheets and the last again; minpoker.xml: 25 and the last again, after the 3 items.
		assertEquals(29, images.bigImgSpr.size());
		assertEquals(29, images.aniImgSpr.size());
		assertEquals(2, images.bigImgSpr.get(4).getFrameCount());
		assertEquals((int) (81 * GameConfig.widthScale), images.bigImgSpr.get(4).getFrame(0).getWidth());
		assertEquals(6, images.baozaMap.length);
		assertNotNull(images.score[9]);
		assertNotNull(images.linkBit.get("leftBottom")[1]);
	}
}
