package com.pridevia.christlink;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: what Loading does once the package check passes, and what a screen shows. */
public class GameStart {

	/** Loading's initData(); with images, also loading() and loadingSrc(), run until the menu opens. */
	public static Loading behindTheCheck(boolean images) {
		// Only create() runs; the later lifecycle steps are skipped, and the loading steps are
		// called by hand.
		Loading loading = Robolectric.buildActivity(Loading.class).create().get();
		loading.initData();
		if (images) {
			loading.loading();
			loading.loadingSrc();
			assertNotNull("the menu opens once every sheet is decoded", waitForStart(loading));
		}
		return loading;
	}

	/** Runs the main looper until the activity starts another one (at most 20 s). */
	public static Intent waitForStart(android.app.Activity activity) {
		// Each round idles 100 ms of looper time and sleeps 100 ms of real time for the decoding
		// threads, so 200 rounds is about 20 s.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/** The value of a private field, e.g. the text an ImageNumberView draws. */
	public static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		// Needed to read private fields.
		f.setAccessible(true);
		return f.get(owner);
	}
}
