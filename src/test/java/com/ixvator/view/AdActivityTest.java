package com.ixvator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvator.sdk.R;
import com.ixvator.stub.AdServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdActivity's downloads against the ad server stand-in, started as the page's WebView starts them. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

	/**
	 * No ads are listed; the server is used here only for its files.
	 */
	private final AdServer server = new AdServer(Collections.<AdServer.Ad>emptyList());
	private String base;
	private AdActivity page;

	@Before
	public void setUp() throws Exception {
		base = server.start();
		// urlstr is the address AdActivity loads.
		page = Robolectric.buildActivity(AdActivity.class, new Intent().putExtra("urlstr", base + "/")).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Downloads url and runs the main looper until the installer is started or the download failed. */
	private Intent download(String url) throws InterruptedException {
		WebView web = (WebView) page.findViewById(R.id.v_page);
		// The arguments are an empty user agent, no content disposition, the APK mime type and -1
		// for an unknown length.
		shadowOf(web).getDownloadListener().onDownloadStart(url, "", null, "application/vnd.android.package-archive", -1);
		for (int i = 0; i < 100; i++) {
			// The real sleep lets the download thread work. Idling then runs what it posted. 100
			// rounds is about 10 s.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (install != null || "下载失败".equals(progressText())) {
				return install;
			}
		}
		return null;
	}

	/** The progress line of the first download notification, or null. */
	private String progressText() {
		NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only the first notification is read.
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			TextView text = (TextView) notification.contentView.apply(page, null)
					.findViewById(R.id.update_notification_progresstext);
			return text.getText().toString();
		}
		return null;
	}

	@Test
	public void theInstallerGetsTheWholeFileEachTime() throws Exception {
		// Run twice: the second download must also yield exactly APK_SIZE bytes, so a file from
		// the first run is replaced, not added to.
		for (int i = 0; i < 2; i++) {
			Intent install = download(base + "/apk/game.apk?v=2");
			// AdFileProvider serves the name from the app's own files: there is no external storage here.
			assertEquals(AdServer.APK_SIZE, page.getFileStreamPath(install.getData().getLastPathSegment()).length());
		}
	}

	@Test
	public void aDownloadCutOffPartWayIsReportedAsFailedAndNotInstalled() throws Exception {
		// This path ends its body early. The failure text shows and no installer starts.
		assertNull(download(base + "/broken/game.apk"));
		assertEquals("下载失败", progressText());
	}
}
