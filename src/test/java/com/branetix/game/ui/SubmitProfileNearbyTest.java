/*
 * Drives the SDK's screens end to end under Robolectric. Each api call starts an activity,
 * started() builds it from that intent, and waitFor runs the looper until the screen's background
 * loads finish. Every test starts with three seeded players and usually signs in as player3 first.
 * Results are checked on screen and also by asking the game server directly through scoreOf.
 */
package com.branetix.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branetix.R;
import com.branetix.game.thrift.MSRE_RankingItem;
import com.branetix.oauth.OAuthView;
import com.branetix.util.location.Session;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Submit score, profile, nearby players and the game-centre link, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubmitProfileNearbyTest extends StandInTestBase {

	@Before
	public void start() throws Exception {
		// Scores start at 990, 980 and 970 for uids 101 to 103.
		startServers(3);
	}

	private void signIn() throws Exception {
		api.openLoginWebView();
		signIn(shadowOf(app).getNextStartedActivity());
		// loginFinished is cleared again after this sign-in, so screens opened later find it as
		// startServers left it.
		OAuthView.loginFinished = false;
	}

	private <T extends Activity> T started(Class<T> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String toast() {
		// The toast carries its own view, so its text is read from the message TextView inside it.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	private int scoreOf(int uid) throws Exception {
		Vector boards = new Vector(Arrays.asList(BOARD));
		// getRank results are keyed by board id.
		return ((MSRE_RankingItem) server.getRank(header(uid), boards).getData().get(BOARD)).getScore();
	}

	private LeaderboardView openBoard() throws Exception {
		api.openLeaderboardUI(new int[] { BOARD });
		final LeaderboardView board = started(LeaderboardView.class);
		final ListView list = (ListView) board.findViewById(R.id.yj_ranking_lb_list);
		// Four rows means all three players have loaded: position 0 holds no player, and the
		// top-ranked player is at position 1.
		waitFor(() -> list.getCount() >= 4);
		return board;
	}

	@Test
	public void submitSignsInShowsScoreAndRankAndTheBoardListsIt() throws Exception {
		api.submitScoreUI(new int[] { BOARD }, 1200, true);
		Intent intent = shadowOf(app).getNextStartedActivity();
		ActivityController<SubmitScoreView> controller = Robolectric.buildActivity(SubmitScoreView.class, intent).setup();
		final SubmitScoreView screen = controller.get();
		// nobody is signed in: the screen asks for sign-in and submits once it is done
		signIn(shadowOf(app).getNextStartedActivity());
		// Pausing and resuming lets the screen see the finished sign-in and carry on with the
		// submit it was holding.
		controller.pause().resume();
		waitFor(() -> screen.loadingView.getVisibility() == View.GONE);
		assertEquals("1200", text(screen, R.id.yj_text_commit_score));
		// 1200 beats the seeded 990, so player3 moves to rank 1, both on screen and on the server.
		assertEquals("当前排名：1", text(screen, R.id.yj_text_commit_ranking));
		assertEquals(1200, scoreOf(103));

		screen.findViewById(R.id.yj_btn_go_ranking).performClick();
		assertTrue(screen.isFinishing());
		LeaderboardView board = started(LeaderboardView.class);
		final ListView list = (ListView) board.findViewById(R.id.yj_ranking_lb_list);
		waitFor(() -> list.getCount() >= 4);
		MSRE_RankingItem first = (MSRE_RankingItem) list.getItemAtPosition(1);
		assertEquals("player3", first.getUserName());
		assertEquals(1200, first.getScore());
	}

	@Test
	public void aScoreAboveTheBoardsLimitIsRefused() throws Exception {
		// Scores on the board are limited to the range 0 to 1000, so 1200 is out of range.
		server.limit(BOARD, 0, 1000);
		signIn();
		api.submitScoreUI(new int[] { BOARD }, 1200, true);
		final SubmitScoreView screen = started(SubmitScoreView.class);
		// The screen shows the refusal toast and closes itself, and player3's score on the server
		// stays at the seeded 970.
		waitFor(screen::isFinishing);
		assertEquals("提交的分数值不能大于上限！", toast());
		assertEquals(970, scoreOf(103));
	}

	@Test
	public void aRankedRowOpensThatUsersProfile() throws Exception {
		signIn();
		ListView list = (ListView) openBoard().findViewById(R.id.yj_ranking_lb_list);
		// Position 1 is player1, still on top with 990 because nothing new was submitted, so the
		// profile opens for that user.
		list.performItemClick(null, 1, 0);
		final ProfileSettingView profile = started(ProfileSettingView.class);
		waitFor(() -> profile.progressPanel.getVisibility() == View.GONE);
		assertEquals("player1", text(profile, R.id.yj_tv_user_username));
		assertEquals("player1", text(profile, R.id.yj_tv_user_nickname));
		assertEquals("未设置", text(profile, R.id.yj_tv_user_sex));
	}

	@Test
	public void nearbyListsPlayersWithScoresAndDistanceAndTabsReload() throws Exception {
		// player1 last asked from about 111 m north of here
		server.getNearby(header(101), BOARD, "31.231", "121.47", 0);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.23);
		here.setLongitude(121.47);
		// The screen reads the device's position from Session under "location", so no location
		// provider is needed.
		Session.put("location", here);
		signIn();
		LeaderboardView board = openBoard();
		board.findViewById(R.id.yj_btn_go_more).performClick();
		// The second item in the more popup opens the nearby screen.
		board.morePopup.getContentView().findViewById(R.id.yj_more_item_two).performClick();
		final NearbyPlayersView nearby = started(NearbyPlayersView.class);
		ListView list = (ListView) nearby.nearbyListView.getRefreshableView();
		waitFor(() -> nearby.adapter.getCount() == 1);
		// Only player1 has a position on record, and player3, the caller, is left out.
		View row = nearby.adapter.getView(0, null, list);
		assertEquals("player1", ((TextView) row.findViewById(R.id.yj_tv_nearby_username)).getText().toString());
		assertEquals("990", ((TextView) row.findViewById(R.id.yj_tv_nearby_score)).getText().toString());
		assertEquals("200米内", ((TextView) row.findViewById(R.id.yj_tv_nearby_distance)).getText().toString());

		// player2 now records a position about 56 m north, so a reload lists two players.
		server.getNearby(header(102), BOARD, "31.2305", "121.47", 0);
		nearby.findViewById(R.id.yj_rb_order_time).performClick();
		// Switching to the time-ordered tab sets currentTab to 1 and reloads the list.
		assertEquals(1, nearby.currentTab);
		waitFor(() -> nearby.adapter.getCount() == 2);
	}

	@Test
	public void nearbyReloadUsesALocationFoundAfterTheScreenOpened() throws Exception {
		server.getNearby(header(101), BOARD, "31.231", "121.47", 0);
		signIn();
		LeaderboardView.currentLeaderboardId = BOARD;
		ShadowToast.reset();
		final NearbyPlayersView nearby = Robolectric.buildActivity(NearbyPlayersView.class).setup().get();
		// With no location in Session when the screen opens, it shows the location-failure toast.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("定位失败,检查是否开启定位服务!", toast());

		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.23);
		here.setLongitude(121.47);
		Session.put("location", here);
		// A location put in Session after the screen opened is picked up by the tab's reload,
		// which also sets locationReady.
		nearby.findViewById(R.id.yj_rb_order_time).performClick();
		waitFor(() -> nearby.adapter.getCount() == 1);
		assertTrue(nearby.locationReady);
	}

	@Test
	public void moreItemOneOpensTheGameCentreAppOrElseItsPage() throws Exception {
		signIn();
		LeaderboardView board = openBoard();
		View itemOne = board.morePopup.getContentView().findViewById(R.id.yj_more_item_one);
		itemOne.performClick();
		// With no game centre app installed, item one opens the game centre's web page through
		// ACTION_VIEW.
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://gamecenter.example", page.getDataString());

		String centre = "com.m4399.gamecenter";
		ComponentName main = new ComponentName(centre, centre + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Once a launcher activity is registered in that package, the same click starts the app's
		// main activity instead.
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		itemOne.performClick();
		assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void offlineEachScreenShowsItsNoNetworkPath() throws Exception {
		signIn();
		setOnline(false);
		// Offline, submitScoreUI starts no screen and only shows the network-error toast.
		api.submitScoreUI(new int[] { BOARD }, 1200, true);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R.string.yj_error_network), toast());

		ShadowToast.reset();
		Robolectric.buildActivity(ProfileSettingView.class,
				new Intent(app, ProfileSettingView.class).putExtra("userid", "101")).setup();
		assertEquals(app.getString(R.string.yj_error_network), toast());

		final NearbyPlayersView nearby = Robolectric.buildActivity(NearbyPlayersView.class).setup().get();
		// The nearby screen shows its no-network view and leaves the list empty.
		waitFor(() -> nearby.noNetworkView.getVisibility() == View.VISIBLE);
		assertEquals(0, nearby.adapter.getCount());
	}
}
