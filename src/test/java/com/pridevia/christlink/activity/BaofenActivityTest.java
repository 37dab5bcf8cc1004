package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The endless entry: the best score, and play starts mode 3 at level 1. */
@RunWith(RobolectricTestRunner.class)
public class BaofenActivityTest {

	@Test
	public void showsTheBestScoreAndPlaysEndlessFromLevelOne() throws Exception {
		// The saved best score, under the preference file and key the endless screen reads; it
		// must show as the plain number.
		RuntimeEnvironment.getApplication().getSharedPreferences("gameInfo", Context.MODE_PRIVATE).edit()
				.putInt("top_score", 1250).commit();
		GameStart.behindTheCheck(false);
		// The play button swings without end; frames then run only as the test moves the clock.
		ShadowChoreographer.setPaused(true);
		// setup runs create, start and resume, so the score view is filled before it is read.
		BaofenActivity baofen = Robolectric.buildActivity(BaofenActivity.class).setup().get();
		assertEquals("1250", GameStart.field(baofen.findViewById(R.id.topsorcenum), "text"));

		baofen.findViewById(R.id.play_baofen).performClick();
		Intent board = shadowOf(baofen).getNextStartedActivity();
		assertEquals(PlayGameActivity.class.getName(), board.getComponent().getClassName());
		// Both extras default to 0 here, so a missing extra fails rather than passing by chance.
		assertEquals(3, board.getIntExtra("model", 0));
		assertEquals(1, board.getIntExtra("level", 0));
	}
}
