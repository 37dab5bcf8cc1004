/*
 * Shared setup for the SDK screen tests. startServers brings up local game, avatar and sign-in
 * servers, points the SDK at them through system properties, seeds a ranked board and initialises
 * the api; stopServers shuts them down after each test. waitFor drives the main looper while
 * background tasks finish, signIn completes the sign-in page's redirect by hand, and setOnline
 * sets the network state that ConnectivityManager reports.
 */
package com.branetix.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.ApiHeader;
import com.branetix.oauth.OAuthView;
import com.branetix.stub.AvatarServer;
import com.branetix.stub.GameServer;
import com.branetix.stub.SignInServer;
import com.branetix.util.location.Session;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the SDK's screen tests share: the stand-in servers, signing in, the network, AsyncTasks. */
public abstract class StandInTestBase {
	/**
	 * The only board the game server knows, named "Endless".
	 */
	static final int BOARD = 60;
	final Application app = RuntimeEnvironment.getApplication();
	final YjGameApi api = YjGameApi.getInstance();
	GameServer server;
	/** The server's players by uid; a test may add more before they submit. */
	final Map<String, String> users = new TreeMap<String, String>();
	private AvatarServer avatars;
	private SignInServer signIns;

	/** Player i (uid 100 + i) scores 1000 - 10 i; player3 (uid 103) is the one who signs in. */
	void startServers(int players) throws Exception {
		for (int i = 1; i <= players; i++) {
			// The TreeMap keeps the uids in order from 101 upward.
			users.put(String.valueOf(100 + i), "player" + i);
		}
		server = new GameServer(Collections.singletonMap(BOARD, "Endless"), users);
		String url = server.start();
		System.setProperty("rank.api.url", url + "/mobileScoreApi");
		System.setProperty("user.api.url", url + "/userApi");
		avatars = new AvatarServer();
		System.setProperty("avatar.url", avatars.start());
		signIns = new SignInServer();
		// The sign-in server is given the app key and the uid and name it signs in.
		System.setProperty("oauth.server.url", signIns.start("yj_app_key", "103", "player3"));
		for (int i = 1; i <= players; i++) {
			// Seeds scores of 990, 980 and 970 for players 1 to 3, so without a new submit player1
			// ranks first and player3 last.
			server.submit(header(100 + i), new Vector(Arrays.asList(BOARD)), 1000 - 10 * i, null, null);
		}
		// These statics and the Session outlive a test, so they are cleared before init to keep
		// one test's sign-in or location out of the next.
		OAuthView.loginFinished = false;
		OAuthView.loginCancelled = false;
		Session.clear();
		api.init(app);
	}

	@After
	public void stopServers() {
		server.stop();
		avatars.stop();
		signIns.stop();
	}

	static ApiHeader header(int uid) {
		return new ApiHeader(String.valueOf(uid), "t", "k", "s");
	}

	/** Runs the main looper until the condition holds, while AsyncTasks work on their threads. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Fails after 20 s; the condition is checked before each idle, so one that already holds
		// returns without running the looper.
		for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the sign-in page as started and hands its WebView the redirect the sign-in stand-in sends. */
	static OAuthView signIn(Intent started) throws Exception {
		assertEquals(OAuthView.class.getName(), started.getComponent().getClassName());
		OAuthView page = Robolectric.buildActivity(OAuthView.class, started).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		// Redirects are not followed, so the authorize answer's Location header can be read and
		// passed to the WebViewClient, as the WebView itself would do on a redirect.
		authorize.setInstanceFollowRedirects(false);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, authorize.getHeaderField("Location"));
		return page;
	}

	void setOnline(boolean online) {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			// Wi-Fi and mobile both get the same state, so no connection type is left to fall back
			// on.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
		}
	}
}
