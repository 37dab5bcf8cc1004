/*
 * Runs the launcher activity Loading offline, lets two seconds of main-looper time pass, and
 * checks that it starts no other activity. It then draws its window into a bitmap and writes it as
 * a PNG file. NATIVE graphics mode is what makes the drawn bitmap hold real pixels.
 */
package com.pridevia.christlink;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"): runs the launcher Loading and saves a picture of its screen
 * to target/loading.png (or -Dstart.picture=FILE). The package check holds, so the splash stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingStartTest {

	@Test
	public void startShowsTheSplashAndSavesItsPicture() throws Exception {
		// Offline, as Loading's onResume would otherwise send the start-up report.
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the mobile network info leaves Robolectric reporting no connection.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		// Two seconds of looper time is long enough for any delayed start of another screen to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull("the package check keeps the splash", shadowOf(loading).getNextStartedActivity());

		View screen = loading.getWindow().getDecorView();
		// The bitmap takes the laid-out size of the decor view, which setup() has already
		// measured.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File(System.getProperty("start.picture", "target/loading.png"));
		// The path is made absolute first, because a bare file name has no parent and
		// getParentFile would return null.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 does not change the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Loading's screen saved to " + file.getAbsolutePath());
		assertTrue(file.length() > 0);
	}
}
