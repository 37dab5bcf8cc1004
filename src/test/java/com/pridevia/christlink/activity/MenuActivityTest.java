package com.pridevia.christlink.activity;

import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's keys; the package check stops the menu's own start, so its screen is not built. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void volumeKeysAreLeftToTheSystem() {
		// Only built, not created, since onKeyDown needs no screen.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).get();
		// False leaves the volume keys to the system, which then changes the volume.
		assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
