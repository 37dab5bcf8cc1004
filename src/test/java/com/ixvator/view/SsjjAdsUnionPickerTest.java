/*
 * Runs the ad picker against a local ad server under Robolectric. It then checks the shown popup,
 * the HTML it loads, the click counter's redirect, the AdActivity a click opens, and what happens
 * with the server down. Each test points the picker at a freshly started server through system
 * properties. It then clears the picker's static single instance by reflection, so getInstance
 * builds a new picker that reads those properties. The main looper is pumped in real-time steps,
 * because the ad data arrives on background threads before the popup is shown on the main thread.
 */
package com.ixvator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ixvator.sdk.R;
import com.ixvator.stub.AdServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad module against the ad server stand-in, started from an Activity as the game does. */
@RunWith(RobolectricTestRunner.class)
public class SsjjAdsUnionPickerTest {

	/**
	 * Two ads of widths 480 and 640. The second link carries its own query string, to check it
	 * survives encoding and redirect intact. The assertions expect them as aid 1 and 2, cid 101
	 * and 102, in this order.
	 */
	private final AdServer server = new AdServer(Arrays.asList(
			new AdServer.Ad("First", "http://127.0.0.1/first", 480, 100, 30),
			new AdServer.Ad("Second", "http://127.0.0.1/second?from=ad&slot=2", 640, 120, 30)));
	private String base;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		base = server.start();
		// Both the ad address and the click-counter address point at the same server.
		System.setProperty("ad.server.url", base);
		System.setProperty("ad.dcs.url", base);
		// The picker is a process-wide single instance that reads its addresses once: start afresh.
		Field instance = SsjjAdsUnionPicker.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		// Setting the static field to null makes the next getInstance create a new picker. Without
		// this, a picker from an earlier test would keep the old server's address.
		instance.set(null, null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("ad.server.url");
		System.clearProperty("ad.dcs.url");
	}

	/** Runs the main looper until the popup shows, for at most ten seconds. */
	private PopupWindow awaitPopup() throws InterruptedException {
		// One hundred rounds of a 100 ms sleep plus 100 ms of looper time is roughly ten seconds
		// of waiting. Null is returned if no popup ever appears.
		for (int i = 0; i < 100 && latestPopup() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return latestPopup();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private WebView showTopBanner() throws InterruptedException {
		// Called from the test thread with a plain Activity, since the picker needs no host game.
		SsjjAdsUnionPicker.getInstance(activity).showAdsView(activity, SsjjAdsUnionPicker.BANNER_TOP_SCREEN_ADS_STYLE);
		PopupWindow popup = awaitPopup();
		assertTrue(popup.isShowing());
		assertEquals(640, popup.getWidth()); // the widest picture
		return (WebView) popup.getContentView().findViewById(R.id.web);
	}

	@Test
	public void showAdsViewShowsTheServersAdsInTheTemplate() throws Exception {
		String html = shadowOf(showTopBanner()).getLastLoadDataWithBaseURL().data;
		// The template's placeholder must be replaced, and its script kept.
		assertTrue(html.contains("setInterval") && !html.contains("replace_image_url"));
		// Splitting on "<li " yields one more piece than there are items, so two ads give three
		// pieces.
		assertEquals(2, html.split("<li ").length - 1);
		assertTrue(html.contains(base + "/c.php?aid=1&amp;cid=101&amp;url=http%3A%2F%2F127.0.0.1%2Ffirst"));
		// The link target is percent-encoded inside the counter URL, and the ampersands between
		// parameters are written as &amp; in the HTML. For example, "?from=ad&slot=2" becomes
		// "%3Ffrom%3Dad%26slot%3D2".
		assertTrue(html.contains(base + "/c.php?aid=2&amp;cid=102&amp;url=http%3A%2F%2F127.0.0.1%2Fsecond%3Ffrom%3Dad%26slot%3D2"));
	}

	@Test
	public void aClickReachesTheCounterWithTheAdsWholeLink() throws Exception {
		String html = shadowOf(showTopBanner()).getLastLoadDataWithBaseURL().data;
		// The pattern picks the href of the second ad. &amp; is turned back into & before the
		// request, as a browser would.
		Matcher href = Pattern.compile("href='([^']*aid=2&[^']*)'").matcher(html);
		assertTrue(href.find());
		HttpURLConnection click = (HttpURLConnection) new URL(href.group(1).replace("&amp;", "&")).openConnection();
		// With redirects not followed, getHeaderField makes the request and returns the raw
		// Location header. That header must equal the ad's full link, query included.
		click.setInstanceFollowRedirects(false);
		assertEquals("http://127.0.0.1/second?from=ad&slot=2", click.getHeaderField("Location"));
	}

	@Test
	public void followingAnAdOpensAdActivityWhoseCloseButtonFinishesIt() throws Exception {
		WebView web = showTopBanner();
		String click = base + "/c.php?aid=1&cid=101&url=http://127.0.0.1/first";
		// Returning true means the WebView does not load the click itself. Instead the picker
		// starts AdActivity with that URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, click));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
		AdActivity page = Robolectric.buildActivity(AdActivity.class, next).setup().get();
		// AdActivity loads the click URL exactly as it received it.
		assertEquals(click, shadowOf((WebView) page.findViewById(R.id.v_page)).getLastLoadedUrl());
		page.findViewById(R.id.ssjjsyclose).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void withTheServerDownNothingShowsAndLaterTasksStillRun() throws Exception {
		// The server is stopped before showAdsView, so every ad request fails.
		server.stop();
		SsjjAdsUnionPicker.getInstance(activity).showAdsView(activity, SsjjAdsUnionPicker.BANNER_TOP_SCREEN_ADS_STYLE);
		final AtomicBoolean ran = new AtomicBoolean();
		// A plain AsyncTask run after the failing request would be stuck if the picker's work
		// still held the shared executor. Its running shows that executor is free again.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				ran.set(true);
				return null;
			}
		}.execute();
		// Up to 300 rounds, about a minute of real time, for the task to run.
		for (int i = 0; i < 300 && !ran.get(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(ran.get());
		// An extra second of looper time gives any late popup a chance to show before asserting
		// that none did.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(latestPopup());
		server.start(); // for tearDown
	}
}
