/*
 * Opens the help screen and reveals its settings panel. Turning music off must stop the music
 * service, and turning sound off must keep the press sound from reaching the SoundPool. A second
 * start reads the saved toggles back. Turning music on again saves it and starts the service, and
 * the back button finishes the screen.
 */
package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.view.View;

import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help's settings panel: the music and sound toggles are saved and act; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	@Test
	public void togglesAreSavedActAndSurviveARestart() throws Exception {
		GameStart.behindTheCheck(false);
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		View panel = help.findViewById(R.id.h_settingLayout);
		// The panel starts invisible, and the settings button makes it visible.
		assertEquals(View.INVISIBLE, panel.getVisibility());
		help.findViewById(R.id.h_settingbtn).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());

		help.findViewById(R.id.h_musicbtn).performClick();
		assertEquals(MusicService.class.getName(),
				shadowOf(help).getNextStoppedService().getComponent().getClassName());
		// The pool is fetched from Common.soundPlay by its field name, so that its shadow can
		// report which resources were played.
		SoundPool pool = (SoundPool) GameStart.field(Common.soundPlay, "soundPool");
		Common.soundPlay.play(Common.ID_SOUND_PRESS, 0);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.press));
		// Clearing the record means the next check sees only plays made after sound is turned off.
		shadowOf(pool).clearPlayed();
		help.findViewById(R.id.h_soundbtn).performClick();
		Common.soundPlay.play(Common.ID_SOUND_PRESS, 0);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.press));

		// A new start reads the saved toggles, and help shows music off.
		Common.music = Common.sound = true;
		GameStart.behindTheCheck(false);
		assertFalse(Common.music);
		assertFalse(Common.sound);
		help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// Music is saved as off, so the rebuilt screen shows the music button with its off
		// drawable.
		assertEquals(R.drawable.music_no,
				shadowOf(help.findViewById(R.id.h_musicbtn).getBackground()).getCreatedFromResId());
		help.findViewById(R.id.h_musicbtn).performClick();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("gameInfo", Context.MODE_PRIVATE)
				.getBoolean("music", false));
		assertEquals(MusicService.class.getName(),
				shadowOf(help).getNextStartedService().getComponent().getClassName());
		help.findViewById(R.id.h_backbt).performClick();
		assertTrue(help.isFinishing());
	}
}
