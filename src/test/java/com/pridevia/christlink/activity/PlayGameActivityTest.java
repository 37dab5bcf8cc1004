/*
 * Starts real game boards through an intent that carries model and level extras, and plays them by
 * sending touches to tile views. It reads the board through the static GameConfig map, spriteMap
 * and sprite arrays. Helpers find joinable and blocked pairs with the game's own path rule, wait
 * on the main looper for a dealt board or a dialog, and save drawn screens as PNG files. The tests
 * cover removing and keeping pairs, the left slide of level 15, the items, the mirror, time-outs,
 * wins, endless score submission, and the pause menu with its banner.
 */
package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.branetix.game.YjGameApi;
import com.branetix.game.ui.SubmitScoreView;
import com.ixvator.stub.AdServer;
import com.ixvator.view.SsjjAdsUnionPicker;
import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;
import com.pridevia.christlink.utils.Common;
import com.pridevia.christlink.utils.GameConfig;
import com.pridevia.christlink.utils.GameGuanka;
import com.pridevia.christlink.utils.GameMathematics;
import com.pridevia.christlink.view.SpriteView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A level started as a level cell starts it, behind the package check, played by touches. */
@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

	/**
	 * Runs before each test. The media info provider gives every sound source a MediaInfo, so the
	 * media player can prepare any of them.
	 */
	@Before
	public void loaded() {
		// The device plays any sound it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		GameStart.behindTheCheck(true);
	}

	/** Starts the level and runs the main looper until the board is dealt (at most 10 s). */
	private static PlayGameActivity play(int model, int level) throws Exception {
		// The model extra picks the mode (1, 2 or 3 in these tests), and the level extra picks the
		// level number.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayGameActivity.class)
				.putExtra("model", model).putExtra("level", level);
		PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, intent).setup().get();
		// oldPoint stays null until the board is dealt. Each round sleeps 20 ms in real time and
		// then runs the looper, giving up after 500 rounds, about 10 s, so that the assertion
		// below fails.
		for (int i = 0; i < 500 && game.oldPoint == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("the board is dealt", game.oldPoint);
		return game;
	}

	private static SpriteView tile(Point cell) {
		// Cells are keyed by row and column joined as text, for example (3, 5) gives "35". The
		// value is the slot in minSprite that holds that tile's view.
		Point slot = GameConfig.spriteMap.get(cell.x + "" + cell.y);
		return GameConfig.minSprite[slot.x][slot.y];
	}

	private static void touch(Point cell) {
		// Only a down event is sent, at (1, 1) inside the tile view.
		tile(cell).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/**
	 * The pairs of tiles that the game's rule joins, in the order its find item scans them; with
	 * joined false, the equal tiles that no path of two turns or less joins.
	 */
	private static List<Point[]> pairs(PlayGameActivity game, boolean joined) {
		// A separate GameMathematics over the same layout supplies checkout, the path rule, and a
		// nonzero result counts as joined.
		GameMathematics rule = new GameMathematics(game, game.mylayout2);
		List<Point[]> pairs = new ArrayList<Point[]>();
		// Indexes 0 to 63 map to rows and columns 1 to 8. For example i = 10 gives (10/8+1,
		// 10%8+1) = (2, 3). Row and column 0 are never scanned.
		for (int i = 0; i < 64; i++) {
			for (int j = i + 1; j < 64; j++) {
				Point a = new Point(i / 8 + 1, i % 8 + 1), b = new Point(j / 8 + 1, j % 8 + 1);
				// A map value of 0 is an empty cell, so only filled cells with equal values are
				// tested, and each pair once with i < j.
				if (GameConfig.map[a.x][a.y] > 0 && GameConfig.map[a.x][a.y] == GameConfig.map[b.x][b.y]
						&& (rule.checkout(a, b, false) != 0) == joined) {
					pairs.add(new Point[] { a, b });
				}
			}
		}
		return pairs;
	}

	/** The first pair the find item would show; a board with none is dealt again, as Restart does. */
	private static Point[] joinablePair(PlayGameActivity game) {
		List<Point[]> pairs;
		// Restart deals a new board, and this repeats until at least one joinable pair exists.
		while ((pairs = pairs(game, true)).isEmpty()) {
			game.restartGame();
		}
		return pairs.get(0);
	}

	private static void removePair(PlayGameActivity game) {
		Point[] pair = joinablePair(game);
		touch(pair[0]);
		touch(pair[1]);
	}

	/** Runs the main looper until a dialog shows (at most 10 s of real time for the timer). */
	private static Dialog awaitDialog() throws InterruptedException {
		// Each round sleeps 50 ms so the game's real-time timer can run, then idles the looper.
		// After 200 rounds it returns whatever dialog is latest, or null.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowDialog.getLatestDialog();
	}

	private static void savePicture(View view, String file) throws Exception {
		// Lets pending layout and animation run for 100 ms of looper time before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The bitmap takes the view's laid-out size, and createBitmap throws if either size is 0.
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/" + file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void joinablePairsGoUnjoinableStayAndTheRestSlides() throws Exception {
		for (int model = 1; model <= 3; model++) {
			PlayGameActivity game = play(model, 1);
			int tiles = GameConfig.spriteMap.size();
			// Not the random tile (type 4), which may refill or mirror the board.
			Point[] gone = joinablePair(game);
			for (Point[] pair : pairs(game, true)) {
				if (GameConfig.map[pair[0].x][pair[0].y] != 4) {
					gone = pair;
					break;
				}
			}
			SpriteView first = tile(gone[0]), second = tile(gone[1]);
			touch(gone[0]);
			touch(gone[1]);
			// A joined pair leaves spriteMap, its cells become 0, and both tile views are hidden.
			assertEquals(tiles - 2, GameConfig.spriteMap.size());
			assertEquals(0, GameConfig.map[gone[0].x][gone[0].y]);
			assertEquals(0, GameConfig.map[gone[1].x][gone[1].y]);
			assertEquals(View.GONE, first.getVisibility());
			assertEquals(View.GONE, second.getVisibility());
			// Right after the removal the layer above the board holds at least two views, and 600
			// ms of looper time empties it.
			assertTrue("the explosions and the path show", game.mylayout2.getChildCount() >= 2);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			assertEquals(0, game.mylayout2.getChildCount());

			List<Point[]> blocked;
			// A board may have no blocked equal pair, so it is dealt again until it has one.
			while ((blocked = pairs(game, false)).isEmpty()) {
				game.restartGame();
			}
			Point[] kept = blocked.get(0);
			tiles = GameConfig.spriteMap.size();
			int value = GameConfig.map[kept[0].x][kept[0].y];
			touch(kept[0]);
			touch(kept[1]);
			// Touching an unjoinable pair removes nothing and leaves both values as they were.
			assertEquals(tiles, GameConfig.spriteMap.size());
			assertEquals(value, GameConfig.map[kept[0].x][kept[0].y]);
			assertEquals(value, GameConfig.map[kept[1].x][kept[1].y]);
			game.exitGame();
		}
		// Level 15 closes every row up to the left; take pairs with a tile right of them.
		PlayGameActivity game = play(1, 15);
		// Level 15 starts with 52 tiles, so after the i-th removal 52 - 2i remain, for example 42
		// after the fifth.
		int slid = 0;
		for (int i = 1; i <= 5; i++) {
			Point[] pair = joinablePair(game);
			for (Point[] p : pairs(game, true)) {
				// A filled cell to the right of the pair's first tile means the slide has a gap to
				// close. slid counts the rounds that found such a pair.
				if (GameConfig.map[p[0].x][p[0].y + 1] > 0) {
					pair = p;
					slid++;
					break;
				}
			}
			touch(pair[0]);
			touch(pair[1]);
			assertEquals(52 - 2 * i, GameConfig.spriteMap.size());
			// No row may hold an empty cell with a filled cell to its right, so every row stays
			// packed to the left.
			for (int m = 1; m <= 8; m++) {
				for (int n = 2; n <= 8; n++) {
					assertFalse(GameConfig.map[m][n - 1] == 0 && GameConfig.map[m][n] > 0);
				}
			}
		}
		assertTrue(slid > 0);
		game.exitGame();
	}

	@Test
	public void itemsFindBombAndResetWithTheirCounts() throws Exception {
		PlayGameActivity game = play(1, 1);
		// Each item starts at 1. Find and bomb take the first joinable pair; a pair of type 1, 2
		// or 3 gives one reset, bomb or find.
		Point[] first = joinablePair(game);
		// The pair's type decides which item, if any, its removal gives back.
		int type = GameConfig.map[first[0].x][first[0].y];
		// Find lights the big sprites of both tiles of the first joinable pair and uses up its
		// single count.
		game.findViewById(R.id.find).performClick();
		for (Point cell : first) {
			Point slot = GameConfig.spriteMap.get(cell.x + "" + cell.y);
			assertEquals(View.VISIBLE, GameConfig.bigSprite[slot.x][slot.y].getVisibility());
		}
		assertCount(game, R.id.find, R.id.searchNumber, 0);

		int tiles = GameConfig.spriteMap.size();
		// Bomb removes that same first pair, which is shown by its first cell becoming 0.
		game.findViewById(R.id.bomb).performClick();
		assertEquals(tiles - 2, GameConfig.spriteMap.size());
		assertEquals(0, GameConfig.map[first[0].x][first[0].y]);
		// A type 2 pair gives back a bomb and a type 3 pair a find, so that item's count is 1 in
		// those cases and 0 otherwise.
		assertCount(game, R.id.bomb, R.id.bombNumber, type == 2 ? 1 : 0);
		assertCount(game, R.id.find, R.id.searchNumber, type == 3 ? 1 : 0);

		// Each row is cloned, because cloning only the outer array would share its rows with the
		// live map.
		int[][] before = new int[10][];
		for (int m = 0; m < 10; m++) {
			before[m] = GameConfig.map[m].clone();
		}
		game.findViewById(R.id.reset).performClick();
		// Reset changes the layout but keeps the number of tiles, and a type 1 pair has given one
		// reset back.
		assertFalse(Arrays.deepEquals(before, GameConfig.map));
		assertEquals(tiles - 2, GameConfig.spriteMap.size());
		assertCount(game, R.id.reset, R.id.resetNumber, type == 1 ? 1 : 0);
		game.exitGame();
	}

	private static void assertCount(PlayGameActivity game, int button, int number, int count) throws Exception {
		// The label shows the count, and the button is enabled only while the count is above 0.
		assertEquals(String.valueOf(count), GameStart.field(game.findViewById(number), "text"));
		assertEquals(count > 0, game.findViewById(button).isEnabled());
	}

	@Test
	public void mirrorSwapsTwoStonesOfARow() throws Exception {
		// Time level 2 has stones in columns 4 and 5, which the mirror swaps.
		PlayGameActivity game = play(2, 2);
		// stoneMap uses the same row-column text key as spriteMap, so "44" is row 4, column 4.
		Point left = GameConfig.stoneMap.get("44"), right = GameConfig.stoneMap.get("45");
		new GameMathematics(game, game.mylayout2).mirror();
		assertEquals(right, GameConfig.stoneMap.get("44"));
		assertEquals(left, GameConfig.stoneMap.get("45"));
		// The stone from column 4 is now laid out at column 5's x, which is paddingLeft + 5 *
		// colWeight.
		assertEquals(GameConfig.paddingLeft + 5 * GameConfig.colWeight,
				((AbsoluteLayout.LayoutParams) GameConfig.minSprite[left.x][left.y].getLayoutParams()).x);
		game.exitGame();
	}

	@Test
	public void whenTheTimeRunsOutTheLoseDialogShows() throws Exception {
		// The first level's time in each mode is cut to 1, and the finally block restores the
		// saved values even if an assertion fails.
		int[] saved = { Common.class_times[0], Common.time_times[0], Common.endless_time };
		Common.class_times[0] = Common.time_times[0] = Common.endless_time = 1;
		try {
			for (int model = 1; model <= 3; model++) {
				PlayGameActivity game = play(model, 1);
				Dialog lost = awaitDialog();
				assertNotNull(lost);
				// A lost game hides both the next button and the stars.
				assertEquals(View.GONE, lost.findViewById(R.id.nextbtn_dialog).getVisibility());
				assertEquals(View.GONE, lost.findViewById(R.id.starLayout).getVisibility());
				lost.findViewById(R.id.backbtn_dialog).performClick();
				assertTrue(game.isFinishing());
				// Clearing the latest dialog keeps the next mode's wait from returning this one.
				ShadowDialog.reset();
			}
		} finally {
			Common.class_times[0] = saved[0];
			Common.time_times[0] = saved[1];
			Common.endless_time = saved[2];
		}
	}

	/**
	 * NATIVE graphics mode makes draw produce real pixels for the saved pictures.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void clearingTheBoardWinsSavesTheLevelAndOpensTheNext() throws Exception {
		PlayGameActivity game = play(1, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		savePicture(game.getWindow().getDecorView(), "board.png");
		// The board has at most 64 cells, so 32 removals clear it, and the limit of 100 only stops
		// a board that never empties.
		for (int i = 0; i < 100 && GameConfig.spriteMap.size() > 0; i++) {
			removePair(game);
		}
		Dialog won = awaitDialog();
		savePicture(won.getWindow().getDecorView(), "win-dialog.png");
		// Clearing level 1 sets class_leveled to 1. The first rating digit is its star count, from
		// 1 to 3.
		assertEquals(1, Common.sharedPreferences.getInt("class_leveled", 0));
		// Subtracting '0' turns the digit character into its value, for example '2' gives 2.
		int stars = Common.sharedPreferences.getString("class_ratings", "").charAt(0) - '0';
		assertTrue(stars >= 1 && stars <= 3);
		ImageView third = (ImageView) won.findViewById(R.id.stariv3);
		// The third big star is lit only for a 3-star win.
		assertEquals(stars == 3 ? R.drawable.starbig : R.drawable.starbig_n,
				shadowOf(third.getDrawable()).getCreatedFromResId());
		// Next loads level 2 in the same activity, whose tile count equals the number of 1 cells
		// in class_map(2).
		won.findViewById(R.id.nextbtn_dialog).performClick();
		assertEquals(2, game.levelNumber);
		int tiles = 0;
		for (int[] row : GameGuanka.class_map(2)) {
			for (int cell : row) {
				tiles += cell == 1 ? 1 : 0;
			}
		}
		assertEquals(tiles, GameConfig.spriteMap.size());
		game.exitGame();

		// Clears the classic win dialog, so the wait below returns the time mode's dialog.
		ShadowDialog.reset();
		game = play(2, 1);
		for (int i = 0; i < 100 && GameConfig.spriteMap.size() > 0; i++) {
			removePair(game);
		}
		awaitDialog().findViewById(R.id.backbtn_dialog).performClick();
		// Winning time level 1 saves time_leveled as 1, and the dialog's back button finishes the
		// game.
		assertEquals(1, Common.sharedPreferences.getInt("time_leveled", 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void endlessLossOffersToSubmitTheScore() throws Exception {
		int saved = Common.endless_time;
		// With endless_time at 1, the loss comes soon after a single pair has scored.
		Common.endless_time = 1;
		try {
			YjGameApi.getInstance().init(RuntimeEnvironment.getApplication());
			PlayGameActivity game = play(3, 1);
			removePair(game);
			Dialog lost = awaitDialog();
			View submit = lost.findViewById(R.id.subscore);
			// The endless loss dialog shows the submit button, and the score is above 0 after one
			// pair.
			assertEquals(View.VISIBLE, submit.getVisibility());
			assertTrue(game.score > 0);
			submit.performClick();
			// The submit starts SubmitScoreView with the score and the first leaderboard id 60,
			// and the score is also saved as top_score.
			Intent submitted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(SubmitScoreView.class.getName(), submitted.getComponent().getClassName());
			assertEquals(game.score, submitted.getIntExtra("score", -1));
			assertEquals(60, submitted.getIntArrayExtra("leaderboard_ids")[0]);
			assertEquals(game.score, Common.sharedPreferences.getInt("top_score", 0));
		} finally {
			Common.endless_time = saved;
		}
	}

	@Test
	public void pauseShowsTheMenuAndTheBannerResumeHidesThem() throws Exception {
		// A local server with one banner ad is started, and both ad URL properties point at its
		// base address.
		AdServer ads = new AdServer(Arrays.asList(new AdServer.Ad("Banner", "http://127.0.0.1/ad", 480, 80, 30)));
		String base = ads.start();
		System.setProperty("ad.server.url", base);
		System.setProperty("ad.dcs.url", base);
		// The picker's static mInstance is set to null, so a picker made earlier is not reused.
		Field picker = SsjjAdsUnionPicker.class.getDeclaredField("mInstance");
		picker.setAccessible(true);
		picker.set(null, null);
		try {
			PlayGameActivity game = play(1, 1);
			game.findViewById(R.id.pause).performClick();
			assertEquals(View.VISIBLE, game.findViewById(R.id.game_menu).getVisibility());
			assertEquals(View.VISIBLE, game.findViewById(R.id.levellayout_endless).getVisibility());
			assertEquals(View.GONE, game.mylayout.getVisibility());
			PopupWindow banner = null;
			// The banner arrives over HTTP, so each round sleeps 100 ms in real time and advances
			// the looper by the same, for up to 100 rounds.
			for (int i = 0; i < 100 && banner == null; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			}
			assertTrue(banner.isShowing());

			// Music off saves false and shows closemusic, sound off saves false, and about opens
			// the help screen.
			game.findViewById(R.id.play_musicbtn).performClick();
			assertFalse(Common.sharedPreferences.getBoolean("music", true));
			assertEquals(View.VISIBLE, game.findViewById(R.id.closemusic).getVisibility());
			game.findViewById(R.id.play_soundbtn).performClick();
			assertFalse(Common.sharedPreferences.getBoolean("sound", true));
			game.findViewById(R.id.play_aboutbtn).performClick();
			assertEquals(HelpActivity.class.getName(),
					shadowOf(game).getNextStartedActivity().getComponent().getClassName());

			// Resuming hides the menu, shows the board layer again and dismisses the banner.
			game.findViewById(R.id.gamestart).performClick();
			assertEquals(View.GONE, game.findViewById(R.id.game_menu).getVisibility());
			assertEquals(View.VISIBLE, game.mylayout.getVisibility());
			assertFalse(banner.isShowing());
			game.findViewById(R.id.play_backbtn).performClick();
			assertTrue(game.isFinishing());
		} finally {
			// The server is stopped and the properties are cleared even if an assertion fails.
			ads.stop();
			System.clearProperty("ad.server.url");
			System.clearProperty("ad.dcs.url");
		}
	}
}
