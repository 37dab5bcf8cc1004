/*
 * Seeds saved progress for three cleared levels rated 3, 2 and 1, then drives the classic level
 * list built from it. The checks cover the star total, the locks and stars on the first page, and
 * which cells start the board. They also cover a recycled grid cell taking on another level's
 * state, and a swipe that turns to page 2. The activity reads the preferences when it is built, so
 * the seeding has to come first.
 */
package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;
import com.pridevia.christlink.view.ScrollLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The classic level list: locks and stars from saved progress, pages, and a level's start. */
@RunWith(RobolectricTestRunner.class)
public class ClassModelActivityTest {

	@Test
	public void openLevelsStartTheBoardAndLockedOnesDoNothing() throws Exception {
		// The ratings string holds one digit per level, 30 in all. The digits 3+2+1 give the 6 of
		// the total, and 30 levels at three stars each give the 90.
		RuntimeEnvironment.getApplication().getSharedPreferences("gameInfo", Context.MODE_PRIVATE).edit()
				.putInt("class_leveled", 3).putString("class_ratings", "321000000000000000000000000000").commit();
		GameStart.behindTheCheck(false);
		ClassModelActivity levels = Robolectric.buildActivity(ClassModelActivity.class).setup().get();
		// Runs the work queued on the main looper during setup, so whatever is posted there has
		// happened before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("6/90", GameStart.field(levels.findViewById(R.id.stats_model), "text"));

		ScrollLayout pages = (ScrollLayout) ((ViewGroup) levels.findViewById(R.id.modelLayout)).getChildAt(0);
		ViewGroup page1 = (ViewGroup) pages.getChildAt(0);
		assertEquals(12, page1.getChildCount());
		for (int level = 1; level <= 5; level++) {
			View cell = page1.getChildAt(level - 1);
			// With class_leveled at 3, levels 1 to 4 are open and hide the lock, and level 5 is
			// the first locked one.
			assertEquals("level " + level, level <= 4 ? View.GONE : View.VISIBLE,
					cell.findViewById(R.id.levellock).getVisibility());
		}
		// Child 2 is level 3, rated 1, so its first star shows and its second shows the unlit
		// drawable.
		assertEquals(View.VISIBLE, page1.getChildAt(2).findViewById(R.id.star1).getVisibility());
		assertEquals(R.drawable.smallstar_n,
				shadowOf(((android.widget.ImageView) page1.getChildAt(2).findViewById(R.id.star2)).getDrawable()).getCreatedFromResId());
		// Level 4 is open but its digit is 0, so its stars are hidden.
		assertEquals(View.GONE, page1.getChildAt(3).findViewById(R.id.star1).getVisibility());

		// Clicking locked level 5 starts nothing. Clicking open level 2 starts the board with
		// model 1 and level 2.
		page1.getChildAt(4).findViewById(R.id.levelbutton).performClick();
		assertNull(shadowOf(levels).getNextStartedActivity());
		page1.getChildAt(1).findViewById(R.id.levelbutton).performClick();
		Intent board = shadowOf(levels).getNextStartedActivity();
		assertEquals(PlayGameActivity.class.getName(), board.getComponent().getClassName());
		assertEquals(1, board.getIntExtra("model", 0));
		assertEquals(2, board.getIntExtra("level", 0));

		// A scrolled grid hands a cell of one level to another: locked 5 to open 2, and back.
		View cell = page1.getChildAt(4);
		((GridView) page1).getAdapter().getView(1, cell, page1);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.levelnums).getVisibility());
		((GridView) page1).getAdapter().getView(4, cell, page1);
		cell.findViewById(R.id.levelbutton).performClick();
		assertNull(shadowOf(levels).getNextStartedActivity());

		// A swipe to the left turns to page 2 and lights its dot.
		long t = SystemClock.uptimeMillis();
		// The finger moves from 80% to 20% of the page width in three 20 ms steps, travelling 60%
		// of a width to the left in 80 ms.
		int w = pages.getWidth();
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.8f, 50, 0));
		for (int i = 1; i <= 3; i++) {
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (0.8f - 0.2f * i), 50, 0));
		}
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, w * 0.2f, 50, 0));
		// The second page's dot takes the current-page drawable as soon as the finger lifts.
		assertEquals(R.drawable.pagecurrent,
				shadowOf(levels.findViewById(R.id.levellocal2).getBackground()).getCreatedFromResId());
		// After a second of looper time the scroll has run out. computeScroll applies its final
		// position, one page width to the right.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		pages.computeScroll(); // as a drawn frame does
		assertEquals(w, pages.getScrollX());
	}
}
