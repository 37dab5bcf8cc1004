/*
 * Builds the mode screen with seeded ratings and checks the star total, the description image for
 * the second mode, and that each of the three gallery items starts its own screen. A second test
 * runs the mode screen and three level screens through home-and-return, then through back. Going
 * to the background stops the music service and returning starts it again, while a finishing
 * screen leaves the music running.
 */
package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.MusicService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;

/** The mode screen: three modes in the gallery, their descriptions, the star total of 180. */
@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	@Test
	public void modesShowTheStarTotalAndOpenTheirScreens() throws Exception {
		// Classic digits 3+2+1 and time digits 2+1 give the 9 stars. Two rated modes of 30 levels
		// at three stars each give the 180.
		RuntimeEnvironment.getApplication().getSharedPreferences("gameInfo", Context.MODE_PRIVATE).edit()
				.putInt("class_leveled", 3).putString("class_ratings", "321000000000000000000000000000")
				.putString("time_ratings", "200000000000000000000000000001").commit();
		GameStart.behindTheCheck(false);
		LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
		assertEquals("9/180", GameStart.field(level.findViewById(R.id.stats_level), "text"));

		AdapterView<?> gallery = level.findViewById(R.id.modelLayout_level);
		assertEquals(3, gallery.getCount());
		gallery.setSelection(1);
		// The selection change reaches its listener through the main looper, so the looper is
		// idled before the description background is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.timemodelcontent,
				shadowOf(level.findViewById(R.id.modelcontent_level).getBackground()).getCreatedFromResId());

		Class<?>[] screens = { ClassModelActivity.class, TimeModelActivity.class, BaofenActivity.class };
		for (int i = 0; i < 3; i++) {
			// Each click passes index i as both position and id, and always passes the first child
			// view.
			gallery.performItemClick(gallery.getChildAt(0), i, i);
			assertEquals(screens[i].getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theModeAndLevelScreensStopTheMusicInTheBackgroundOnly() throws Exception {
		// Runs with the package check passed false, as the mode and level screens are built here.
		GameStart.behindTheCheck(false);
		// The endless screen's play button swings without end; frames run only as the clock moves.
		ShadowChoreographer.setPaused(true);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		List<Class<? extends Activity>> screens = Arrays.asList(LevelActivity.class, ClassModelActivity.class,
				TimeModelActivity.class, BaofenActivity.class);
		for (Class<? extends Activity> screen : screens) {
			// Home: the music stops, and plays again on return.
			ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen).setup();
			// Pausing and stopping an unfinished screen, as pressing home does, must stop the
			// music service.
			shown.pause().stop();
			Intent stopped = app.getNextStoppedService();
			// A null intent is mapped to null so that the failure message names the screen instead
			// of throwing.
			assertEquals(screen.getName(), MusicService.class.getName(),
					stopped == null ? null : stopped.getComponent().getClassName());
			// Restarting and resuming the same screen must start the music service again.
			shown.restart().resume();
			assertEquals(MusicService.class.getName(), app.getNextStartedService().getComponent().getClassName());
			// Back: the screen below keeps the music.
			shown.get().finish();
			shown.pause().stop();
			assertNull(screen.getName(), app.getNextStoppedService());
		}
	}
}
