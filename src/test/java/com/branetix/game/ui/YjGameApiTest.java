package com.branetix.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.branetix.R;
import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.ApiHeader;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.oauth.OAuthView;
import com.branetix.stub.AvatarServer;
import com.branetix.stub.GameServer;
import com.branetix.util.constant.YJCommContants;
import com.branetix.util.location.Session;
import com.loopj.android.image.SmartImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The leaderboard SDK as the game uses it, from YjGameApi, against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class YjGameApiTest {
	private static final int BOARD = 60;
	private final Application app = RuntimeEnvironment.getApplication();
	private final YjGameApi api = YjGameApi.getInstance();
	private GameServer server;
	private AvatarServer avatars;

	@Before
	public void start() throws Exception {
		Map<String, String> users = new TreeMap<String, String>();
		for (int i = 1; i <= 25; i++) {
			users.put(String.valueOf(100 + i), "player" + i);
		}
		server = new GameServer(Collections.singletonMap(BOARD, "Endless"), users);
		String url = server.start();
		System.setProperty("rank.api.url", url + "/mobileScoreApi");
		System.setProperty("user.api.url", url + "/userApi");
		avatars = new AvatarServer();
		System.setProperty("avatar.url", avatars.start());
		// player i scores 1000 - 10 i, so player3 (uid 103) ranks third
		for (int i = 1; i <= 25; i++) {
			server.submit(new ApiHeader(String.valueOf(100 + i), "t", "k", "s"), new Vector(Arrays.asList(BOARD)), 1000 - 10 * i, null, null);
		}
		OAuthView.loginFinished = false;
		OAuthView.loginCancelled = false;
		Session.clear();
		api.init(app);
	}

	@After
	public void stop() {
		server.stop();
		avatars.stop();
	}

	/** Runs the main looper until the condition holds, while AsyncTasks work on their threads. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the sign-in page as started and hands its WebView the redirect the service sends. */
	private static OAuthView signIn(Intent started) {
		assertEquals(OAuthView.class.getName(), started.getComponent().getClassName());
		OAuthView page = Robolectric.buildActivity(OAuthView.class, started).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("client_id=yj_app_key"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				YJCommContants.CALLBACK + "#access_token=tok3&token_type=bearer&uid=103&user_name=player3");
		return page;
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
		}
	}

	private ActivityController<LeaderboardView> openBoard() {
		api.openLeaderboardUI(new int[] { BOARD });
		Intent started = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(LeaderboardView.class, started).setup();
	}

	private static TextView title(LeaderboardView board) {
		return (TextView) ((ViewGroup) board.findViewById(R.id.yj_ranking_page_group)).getChildAt(0);
	}

	@Test
	public void loginThroughTheRedirectMakesTheUserAndLogoutClearsIt() {
		assertNull(YjGameApi.getCurrentUser());
		api.openLoginWebView();
		OAuthView page = signIn(shadowOf(app).getNextStartedActivity());
		assertTrue(page.isFinishing());
		assertTrue(OAuthView.loginFinished);
		assertEquals("player3", YjGameApi.getCurrentUser());

		api.logout();
		assertNull(YjGameApi.getCurrentUser());
	}

	@Test
	public void leaderboardShowsNameMyRankRowsAndLoadsMore() throws Exception {
		ActivityController<LeaderboardView> controller = openBoard();
		final LeaderboardView board = controller.get();
		// nobody is signed in: the board asks for sign-in and builds its pages once it is done
		signIn(shadowOf(board).getNextStartedActivity());
		controller.pause().resume();
		final ListView list = (ListView) board.findViewById(R.id.yj_ranking_lb_list);
		final View self = board.findViewById(R.id.yj_include_rank_self);
		waitFor(() -> list.getCount() == 22 && self.getVisibility() == View.VISIBLE
				&& "Endless".contentEquals(title(board).getText()));

		assertEquals("3", ((TextView) self.findViewById(R.id.yj_text_lb_rank)).getText().toString());
		assertEquals("970", ((TextView) self.findViewById(R.id.yj_text_lb_score)).getText().toString());
		assertEquals("player1", ((MSRE_RankingItem) list.getItemAtPosition(1)).getUserName());
		final SmartImageView face = (SmartImageView) self.findViewById(R.id.yj_image_lb_face);
		waitFor(() -> face.getDrawable() != null);

		// scrolled to the end, where the load-more button shows
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		final TextView more = (TextView) board.findViewById(R.id.yj_btn_listview_loadmore);
		assertTrue(more.isShown());
		// a load that fails leaves the next page to the next try
		String rankApi = System.getProperty("rank.api.url");
		System.setProperty("rank.api.url", "http://127.0.0.1:9/mobileScoreApi");
		more.performClick();
		waitFor(() -> more.getText().toString().startsWith("网络异常"));
		System.setProperty("rank.api.url", rankApi);
		more.performClick();
		waitFor(() -> list.getCount() == 27);
		assertEquals("player25", ((MSRE_RankingItem) list.getItemAtPosition(25)).getUserName());
		assertEquals(View.GONE, more.getVisibility());

		board.findViewById(R.id.yj_btn_go_more).performClick();
		assertTrue(board.morePopup.isShowing());
	}

	@Test
	public void offlineTheNoNetworkViewShowsAndRetryReloads() throws Exception {
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		setOnline(false);
		final LeaderboardView board = openBoard().get();
		assertEquals(View.VISIBLE, board.noNetworkView.getVisibility());

		setOnline(true);
		board.findViewById(R.id.yj_btn_setnetwork).performClick();
		assertEquals(View.GONE, board.noNetworkView.getVisibility());
		waitFor(() -> "Endless".contentEquals(title(board).getText()));
	}

	@Test
	public void onDestoryClearsTheCachesSessionAndLocation() throws Exception {
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		final LeaderboardView board = openBoard().get();
		final File settings = new File(app.getFilesDir(), "setting.xml");
		final File images = new File(app.getCacheDir(), "web_image_cache");
		waitFor(() -> settings.exists() && images.list() != null && images.list().length > 0);
		Session.put("location", new Location(LocationManager.GPS_PROVIDER));

		api.onDestory();
		assertFalse(settings.exists());
		assertEquals(0, images.list().length);
		assertNull(Session.get("location"));
	}

	@Test
	public void initStartsLocatingAndAFixFromTheProviderReachesSession() {
		LocationManager manager = app.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		Location held = (Location) Session.get("location");
		assertNotNull(held);
		assertEquals(31.23, held.getLatitude(), 1e-9);
		assertEquals(121.47, held.getLongitude(), 1e-9);
	}
}
