/*
 * Builds MusicService with Robolectric's ServiceController and reads its mPlayer field through
 * ShadowMediaPlayer to check the source, looping and playing state across the service's lifecycle
 * calls.
 */
package com.pridevia.christlink.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pridevia.christlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The menu music: bgmusic, looped, while the service is started. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

	@Test
	public void playsBgmusicLoopedWhileStarted() {
		// Gives the shadow player media info for whatever source the service sets: a 1000 ms
		// duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create().startCommand(0, 1);
		MusicService service = controller.get();
		assertEquals(R.raw.bgmusic, shadowOf(service.mPlayer).getSourceResId());
		assertTrue(service.mPlayer.isLooping());
		assertTrue(service.mPlayer.isPlaying());
		controller.destroy();
		assertFalse(service.mPlayer.isPlaying());
	}

	@Test
	public void playsAgainWhenStartedAfterAClientUnbinds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create();
		// As on a device, a call in a state that does not allow it puts the player in its error state.
		shadowOf(controller.get().mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// Binding alone, with no start command, is expected to start playback.
		controller.bind();
		assertTrue(controller.get().mPlayer.isPlaying());
		controller.unbind();
		assertFalse(controller.get().mPlayer.isPlaying());
		// With the EMULATE behaviour set above, this passes only if the service restarts the
		// player, after the unbind stopped it, through calls its state allows.
		controller.startCommand(0, 1);
		assertTrue(controller.get().mPlayer.isPlaying());
	}
}
