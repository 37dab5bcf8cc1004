/*
 * Runs the score submit and ranking screens against a local score site whose address goes into two
 * system properties before each test. The tests register a name and then submit with the saved
 * player, and show the failure for a taken name or an unreachable site. They also load each
 * ranking tab and drive the settings panel on both screens. Results arrive asynchronously, so
 * waitFor alternates looper idles with short sleeps until its condition holds or 10 s pass.
 */
package com.pridevia.christlink.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevia.christlink.R;
import com.pridevia.christlink.stub.ScoreSite;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.MusicService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The score site screens against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {
	/**
	 * The game id carried by every submit screen, ranking screen and direct score send.
	 */
	private static final String GAME = "100015564";
	private ScoreSite site;
	private Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startSite() throws Exception {
		// Each test starts its own site, and stopSite stops it afterwards.
		site = ScoreSite.start();
		System.setProperty("score.site.url", site.url());
		System.setProperty("score.login.url", site.url());
		// as Loading.initData does
		Common.sharedPreferences = app.getSharedPreferences("gameInfo", Context.MODE_PRIVATE);
		// Both toggles start on, so the settings test's first clicks turn them off.
		Common.sound = Common.music = true;
	}

	@After
	public void stopSite() {
		site.stop();
	}

	@Test
	public void registersTheTypedNameThenSubmitsWithTheSavedPlayer() {
		ScoreSubmit first = submit("300");
		// An empty name is refused at once with an alert.
		first.findViewById(R.id.registsub).performClick();
		assertEquals("用户名不能为空!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		((EditText) first.findViewById(R.id.usernameet)).setText("玩家一");
		first.findViewById(R.id.registsub).performClick();
		// Once the site answers, the message text fills in, the typed name is saved, and the score
		// ranks first.
		waitFor(() -> !text(first, R.id.message).isEmpty());
		assertEquals("玩家一", Common.sharedPreferences.getString("userName", ""));
		assertEquals("300", text(first, R.id.score1));

		// With a player saved, this screen submits without a name being typed. It ranks 500 above
		// 300, and both of that player's rows get the highlight while the third row gets none.
		ScoreSubmit second = submit("500");
		waitFor(() -> !text(second, R.id.message).isEmpty());
		assertEquals("500", text(second, R.id.scored));
		assertEquals("500", text(second, R.id.score1));
		assertEquals("300", text(second, R.id.score2));
		assertEquals("玩家一", text(second, R.id.player2));
		assertEquals(R.drawable.bg_cur, background(second.findViewById(R.id.pailayout1)));
		assertEquals(R.drawable.bg_cur, background(second.findViewById(R.id.pailayout2)));
		assertNull(second.findViewById(R.id.pailayout3).getBackground());

		// Clearing the preferences forgets the player, so this screen registers a second name, and
		// the site must hold different passwords for the two.
		Common.sharedPreferences.edit().clear().commit();
		ScoreSubmit other = submit("100");
		((EditText) other.findViewById(R.id.usernameet)).setText("玩家二");
		other.findViewById(R.id.registsub).performClick();
		waitFor(() -> !text(other, R.id.message).isEmpty());
		assertNotEquals(site.password("玩家一"), site.password("玩家二"));
	}

	@Test
	public void aTakenNameOrAFailedSubmitShowsTheFailure() {
		// The name is registered directly through IntegralManage first, so the screen's attempt is
		// refused and no userID is saved.
		IntegralManage.register("玩家一", "llk123456", IntegralManage.getTs());
		ScoreSubmit taken = submit("300");
		((EditText) taken.findViewById(R.id.usernameet)).setText("玩家一");
		taken.findViewById(R.id.registsub).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("用户名已存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("", Common.sharedPreferences.getString("userID", ""));

		// With the site stopped, the submit fails. Confirming the alert finishes the screen once
		// the looper runs.
		site.stop();
		// A saved userID and userName make the screen submit at once without registering.
		Common.sharedPreferences.edit().putString("userID", "1").putString("userName", "玩家一").commit();
		ScoreSubmit failed = submit("300");
		waitFor(() -> !text(failed, R.id.message).isEmpty());
		assertEquals("提交失败", text(failed, R.id.message));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提交失败!", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(failed.isFinishing());
	}

	@Test
	public void rankingsLoadTheFirstTabAndEachTabOnItsButton() {
		// The saved name is what marks its own row with the highlight background.
		Common.sharedPreferences.edit().putString("userName", "玩家一").commit();
		send("玩家一", "500");
		send("玩家二", "300");
		CheckList list = Robolectric.buildActivity(CheckList.class,
				new Intent(app, CheckList.class).putExtra("gameid", GAME)).setup().get();
		ListView view = list.findViewById(R.id.listview);
		// Each tab is complete once the adapter count matches the scores sent so far: 2, then 3
		// after one more send, then 4.
		waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() == 2);
		View row = view.getAdapter().getView(0, null, view);
		assertEquals("1", text(row, R.id.mask));
		assertEquals("玩家一", text(row, R.id.username));
		assertEquals("127.0.0.1", text(row, R.id.userarea));
		assertEquals("500分", text(row, R.id.userscore));
		// Row 0 shows rank 1, the player, the area, the score with its suffix, an icon and the
		// highlight, while row 1 has no highlight.
		assertEquals(R.drawable.constellation_small_2, background(row.findViewById(R.id.usericon)));
		assertEquals(R.drawable.bg_cur, background(row.findViewById(R.id.userbg)));
		assertNull(view.getAdapter().getView(1, null, view).findViewById(R.id.userbg).getBackground());

		send("玩家三", "100");
		list.findViewById(R.id.weekbt).performClick();
		waitFor(() -> view.getAdapter().getCount() == 3);
		send("玩家四", "900");
		list.findViewById(R.id.monthbt).performClick();
		waitFor(() -> view.getAdapter().getCount() == 4);
		// The month tab lists the 900 score first.
		assertEquals("玩家四", text(view.getAdapter().getView(0, null, view), R.id.username));
	}

	@Test
	public void settingsPanelOnBothScreens() {
		Activity[] screens = { submit("300"), Robolectric.buildActivity(CheckList.class,
				new Intent(app, CheckList.class).putExtra("gameid", GAME)).setup().get() };
		int[][] ids = { { R.id.l_settingbtn, R.id.l_settingLayout, R.id.l_soundbtn, R.id.l_musicbtn, R.id.l_backbt },
				{ R.id.s_settingbtn, R.id.s_settingLayout, R.id.s_soundbtn, R.id.s_musicbtn, R.id.s_backbt } };
		// For each screen, the ids are, in order: the button that opens the panel, the panel, the
		// sound toggle, the music toggle and the back button.
		for (int i = 0; i < 2; i++) {
			Activity a = screens[i];
			assertEquals(View.INVISIBLE, a.findViewById(ids[i][1]).getVisibility());
			a.findViewById(ids[i][0]).performClick();
			assertEquals(View.VISIBLE, a.findViewById(ids[i][1]).getVisibility());
			a.findViewById(ids[i][2]).performClick();
			assertFalse(Common.sharedPreferences.getBoolean("sound", true));
			assertEquals(R.drawable.sound_no, background(a.findViewById(ids[i][2])));
			a.findViewById(ids[i][3]).performClick();
			assertFalse(Common.sharedPreferences.getBoolean("music", true));
			assertEquals(R.drawable.music_no, background(a.findViewById(ids[i][3])));
			assertEquals(MusicService.class.getName(),
					shadowOf(a).getNextStoppedService().getComponent().getClassName());
			// A second click turns each toggle back on, which saves sound as true and starts the
			// music service again.
			a.findViewById(ids[i][2]).performClick();
			a.findViewById(ids[i][3]).performClick();
			assertTrue(Common.sharedPreferences.getBoolean("sound", false) && Common.music);
			assertEquals(MusicService.class.getName(),
					shadowOf(a).getNextStartedService().getComponent().getClassName());
			a.findViewById(ids[i][4]).performClick();
			assertTrue(a.isFinishing());
		}
	}

	private ScoreSubmit submit(String score) {
		// The score travels as a string extra, next to the game id.
		return Robolectric.buildActivity(ScoreSubmit.class, new Intent(app, ScoreSubmit.class)
				.putExtra("score", score).putExtra("gameid", GAME)).setup().get();
	}

	private static void send(String player, String score) {
		// The token is sent without its first 7 characters.
		IntegralManage.submitScore(GAME, "0", player, score, IntegralManage.getToken().substring(7));
	}

	private static String text(Object root, int id) {
		// Accepts either an Activity or a View as the root to search.
		View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static int background(View v) {
		// The resource id that the view's background drawable was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each round idles the looper first so posted results are delivered, then checks.
			// After 10 s the loop stops and the final assertion fails with "timed out".
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean() || System.currentTimeMillis() > end) {
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt is rethrown unchecked, so callers need no throws clause.
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
