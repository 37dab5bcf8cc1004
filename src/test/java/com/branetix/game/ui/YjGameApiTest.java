/*
 * Drives the leaderboard SDK through YjGameApi under Robolectric, against servers the base class
 * starts before each test. A test signs in by passing the OAuth intent the app recorded to the
 * base class's signIn. It opens LeaderboardView from the intent that openLeaderboardUI records. It
 * polls with waitFor, because rows, face images and the settings file arrive asynchronously. Some
 * tests point requests at an address with no server by rewriting the rank.api.url and user.api.url
 * system properties; the load-more case shows a request reads the property when it is made, not
 * once at start-up.
 */
package com.branetix.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branetix.R;
import com.branetix.game.Leaderboard;
import com.branetix.game.YjGameApi;
import com.branetix.game.service.LbsService;
import com.branetix.game.service.UserProfileService;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.game.ui.ranking.TopRankingView;
import com.branetix.oauth.OAuthView;
import com.branetix.request.RequestCallback;
import com.branetix.util.location.LocationService;
import com.branetix.util.location.Session;
import com.loopj.android.image.SmartImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The leaderboard SDK as the game uses it, from YjGameApi, against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class YjGameApiTest extends StandInTestBase {

	@Before
	public void start() throws Exception {
		// Servers are started afresh for every test with the argument 25. The later row
		// assertions, up to player25 after the second page, are checked against that setup.
		startServers(25);
	}

	/**
	 * Builds the board from the exact intent the API started, so the extras are the ones the game
	 * would send. setup() runs the activity through create, start, resume and visible before the
	 * test inspects it.
	 */
	private ActivityController<LeaderboardView> openBoard() {
		// Asks for one board. The header keeps one dot per page, so a single board gives the
		// single dot checked at the end of the board test.
		api.openLeaderboardUI(new int[] { BOARD });
		Intent started = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(LeaderboardView.class, started).setup();
	}

	/**
	 * The board's name is the first child of the page group. Both casts throw if that layout
	 * changes.
	 */
	private static TextView title(LeaderboardView board) {
		return (TextView) ((ViewGroup) board.findViewById(R.id.yj_ranking_page_group)).getChildAt(0);
	}

	@Test
	public void loginThroughTheRedirectMakesTheUserAndLogoutClearsIt() throws Exception {
		// No user is signed in before the login page runs. That is why a null user is expected
		// here.
		assertNull(YjGameApi.getCurrentUser());
		api.openLoginWebView();
		OAuthView page = signIn(shadowOf(app).getNextStartedActivity());
		assertTrue(page.isFinishing());
		// Both the finished page and the static loginFinished flag are checked. The flag is
		// process-wide state, separate from the activity.
		assertTrue(OAuthView.loginFinished);
		assertEquals("player3", YjGameApi.getCurrentUser());

		// logout must clear the same static state that getCurrentUser reads. Otherwise the next
		// assertion sees the previous player.
		api.logout();
		assertNull(YjGameApi.getCurrentUser());
	}

	@Test
	public void leaderboardShowsNameMyRankRowsAndLoadsMore() throws Exception {
		ActivityController<LeaderboardView> controller = openBoard();
		final LeaderboardView board = controller.get();
		// nobody is signed in: the board asks for sign-in and builds its pages once it is done
		signIn(shadowOf(board).getNextStartedActivity());
		// Pausing and resuming after sign-in is what lets the board notice the new user. Without
		// it, the list and own-rank row would never be filled.
		controller.pause().resume();
		final ListView list = (ListView) board.findViewById(R.id.yj_ranking_lb_list);
		final View self = board.findViewById(R.id.yj_include_rank_self);
		// All three conditions are waited on together, because the list, the own-rank row and the
		// title are filled by separate asynchronous steps.
		waitFor(() -> list.getCount() == 22 && self.getVisibility() == View.VISIBLE
				&& "Endless".contentEquals(title(board).getText()));

		assertEquals("3", ((TextView) self.findViewById(R.id.yj_text_lb_rank)).getText().toString());
		assertEquals("970", ((TextView) self.findViewById(R.id.yj_text_lb_score)).getText().toString());
		// Position 1 holds player1, so row n shows player n.
		assertEquals("player1", ((MSRE_RankingItem) list.getItemAtPosition(1)).getUserName());
		final SmartImageView face = (SmartImageView) self.findViewById(R.id.yj_image_lb_face);
		// Face pictures download after the text is shown. Checking the drawable straight away
		// would race the image loader.
		waitFor(() -> face.getDrawable() != null);

		// scrolled to the end, where the load-more button shows
		list.setSelection(list.getCount() - 1);
		// Idling the main looper lets the list lay out at its new selection, which is when the
		// load-more footer becomes shown.
		shadowOf(Looper.getMainLooper()).idle();
		final TextView more = (TextView) board.findViewById(R.id.yj_btn_listview_loadmore);
		assertTrue(more.isShown());
		// a load that fails leaves the next page to the next try
		String rankApi = System.getProperty("rank.api.url");
		// Nothing listens at this address, so the next page request fails and the button shows its
		// error text instead of advancing.
		System.setProperty("rank.api.url", "http://127.0.0.1:9/mobileScoreApi");
		more.performClick();
		waitFor(() -> more.getText().toString().startsWith("网络异常"));
		// Restoring the saved value needs it to be non-null, since System.setProperty rejects a
		// null value.
		System.setProperty("rank.api.url", rankApi);
		more.performClick();
		// The retry brings the count from 22 to 27 with player25 at position 25. This shows the
		// failed click did not skip a page.
		waitFor(() -> list.getCount() == 27);
		assertEquals("player25", ((MSRE_RankingItem) list.getItemAtPosition(25)).getUserName());
		// The button is gone once the server has no more pages to give.
		assertEquals(View.GONE, more.getVisibility());

		board.findViewById(R.id.yj_btn_go_more).performClick();
		assertTrue(board.morePopup.isShowing());

		// the header keeps one dot per page when its page is set again
		TopRankingView header = (TopRankingView) board.findViewById(R.id.yj_ranking_page_group);
		header.setPage(0, BOARD, 1);
		// Child 1 of the header is the dot row. After setPage with one page, it holds exactly one
		// dot rather than one per call.
		assertEquals(1, ((ViewGroup) header.getChildAt(1)).getChildCount());
	}

	@Test
	public void aPlayerWithATenDigitUidShowsOnTheBoard() throws Exception {
		// The uid 1234567890 has ten digits and still fits in an int, whose maximum is 2147483647.
		// The score of 2000 puts this player first.
		users.put("1234567890", "player0");
		server.submit(header(1234567890), new Vector(Arrays.asList(BOARD)), 2000, null, null);
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		final ListView list = (ListView) openBoard().get().findViewById(R.id.yj_ranking_lb_list);
		waitFor(() -> list.getCount() == 22);
		// getChildAt counts only laid-out rows. Child 1 is the first player row while the list is
		// still at the top, with child 0 being the header.
		View first = list.getChildAt(1);
		assertEquals("player0", ((TextView) first.findViewById(R.id.yj_text_lb_username)).getText().toString());
		final SmartImageView face = (SmartImageView) first.findViewById(R.id.yj_image_lb_face);
		waitFor(() -> face.getDrawable() != null);
	}

	@Test
	public void eachRequestReportsAServerOutOfReachToItsCallback() throws Exception {
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		// Both the rank and user services are pointed at an address with no server. Every request
		// below must fail.
		System.setProperty("rank.api.url", "http://127.0.0.1:9/mobileScoreApi");
		System.setProperty("user.api.url", "http://127.0.0.1:9/userApi");
		final List<String> heard = new ArrayList<String>();
		RequestCallback callback = new RequestCallback() {
			public void onError(int code, String message) {
				heard.add("error " + code);
			}

			public void onSuccess(Object result) {
				heard.add("success");
			}
		};
		Leaderboard leaderboard = new Leaderboard(app);
		leaderboard.getSettings(callback);
		leaderboard.getScorePage(BOARD, 1, callback);
		leaderboard.queryLeaderboards(new int[] { BOARD }, callback);
		new LbsService().queryNearbyUsers(BOARD, "121.47", "31.23", 0, callback);
		new UserProfileService().getUserProfile(101, callback);
		// The list is compared right after the calls with no waiting. So each of the five calls
		// must have reported error code -1 by the time it returns, once each, in call order, and
		// none as a success.
		assertEquals(Collections.nCopies(5, "error -1"), heard);
	}

	@Test
	public void offlineTheNoNetworkViewShowsAndRetryReloads() throws Exception {
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		// With the network off before the board opens, the no-network view must be visible as soon
		// as setup ends.
		setOnline(false);
		final LeaderboardView board = openBoard().get();
		assertEquals(View.VISIBLE, board.noNetworkView.getVisibility());

		setOnline(true);
		board.findViewById(R.id.yj_btn_setnetwork).performClick();
		// The view hides at once on the click, but the pages reload asynchronously, hence the wait
		// for the title.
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
		// Waits until the SDK has written setting.xml and cached at least one image. Otherwise
		// there would be nothing for onDestory to remove.
		waitFor(() -> settings.exists() && images.list() != null && images.list().length > 0);
		Session.put("location", new Location(LocationManager.GPS_PROVIDER));

		api.onDestory();
		assertFalse(settings.exists());
		// images.list() returning an empty array, not null, means the cache directory itself is
		// kept and only its files are deleted.
		assertEquals(0, images.list().length);
		assertNull(Session.get("location"));
	}

	@Test
	public void initStartsLocatingAndAFixFromTheProviderReachesSession() throws Exception {
		LocationManager manager = app.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
		// simulateLocation reaches listeners through the main looper. Idling it delivers the fix
		// before Session is read.
		shadowOf(Looper.getMainLooper()).idle();
		Location held = (Location) Session.get("location");
		assertNotNull(held);
		assertEquals(31.23, held.getLatitude(), 1e-9);
		assertEquals(121.47, held.getLongitude(), 1e-9);
	}

	@Test
	public void withNoProviderTheCellLookupTakesACdmaCellAndANetworkWithNoOperator() throws Exception {
		LocationManager manager = app.getSystemService(LocationManager.class);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
		GsmCellLocation gsm = new GsmCellLocation();
		gsm.setLacAndCid(1, 2);
		phone.setNetworkOperator("");
		// The CDMA cell and the GSM cell with lac 1 and cid 2 must both end with no place.
		for (CellLocation cell : new CellLocation[] { new CdmaCellLocation(), gsm }) {
			phone.setCellLocation(cell);
			// Clearing Session first stops the previous round's key from satisfying the wait
			// straight away.
			Session.clear();
			LocationService.getInstance().startLocating(app);
			// the lookup ends with no place: there is no GSM cell with an operator to look up
			waitFor(() -> Session.cache.containsKey("location"));
			assertNull(Session.get("location"));
		}
	}
}
