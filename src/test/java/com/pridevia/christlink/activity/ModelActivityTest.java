/*
 * Checks that the combined mode-and-level screen is declared in the manifest. Its settings button
 * must start an animation and show the panel. Choosing the second mode in the gallery must build
 * three level pages that hold 12, 12 and 6 levels.
 */
package com.pridevia.christlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pridevia.christlink.GameStart;
import com.pridevia.christlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Modes and levels on one screen: registered, its level pages filled, its settings panel animated. */
@RunWith(RobolectricTestRunner.class)
public class ModelActivityTest {

	@Test
	public void modeOpensItsLevelPagesAndTheSettingsPanelSlides() throws Exception {
		// getActivityInfo throws NameNotFoundException for an activity that is not declared, which
		// also fails the test.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
				new ComponentName(RuntimeEnvironment.getApplication(), ModelActivity.class), 0));
		GameStart.behindTheCheck(true);
		ModelActivity model = Robolectric.buildActivity(ModelActivity.class).setup().get();

		model.findViewById(R.id.m_settingbtn).performClick();
		assertNotNull(model.findViewById(R.id.m_settingiv).getAnimation());
		assertEquals(View.VISIBLE, model.findViewById(R.id.m_settingLayout).getVisibility());

		AdapterView<?> gallery = model.findViewById(R.id.modelgallery);
		// Item 1 is the second mode. The looper is idled so the pages it builds exist before they
		// are read.
		gallery.performItemClick(gallery.getChildAt(0), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup pages = (ViewGroup) ((ViewGroup) model.findViewById(R.id.modelLayout)).getChildAt(0);
		int[] levels = { 12, 12, 6 };
		for (int i = 0; i < 3; i++) {
			assertEquals(levels[i], ((GridView) pages.getChildAt(i)).getAdapter().getCount());
		}
		// The first page's adapter counts 12, and the grid has laid out a child view for each of
		// them.
		assertEquals(12, ((ViewGroup) pages.getChildAt(0)).getChildCount());
	}
}
