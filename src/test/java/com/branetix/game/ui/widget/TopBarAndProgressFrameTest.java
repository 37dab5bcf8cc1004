/*
 * Checks how two custom widgets measure and lay out on an xhdpi screen, where one dp is two
 * pixels.
 */
package com.branetix.game.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.branetix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The top bar's title size and the progress frame's panel, on a screen of density 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TopBarAndProgressFrameTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void theTitleIsAsLargeAsItsSizeAttributeSays() {
		// The titleSize attribute is given in dp.
		TopBarView bar = new TopBarView(app, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleSize, "20dp").build());
		// 20dp times density 2 gives 40 px. The title is child 1 of the bar, and 0.5 allows for
		// rounding.
		assertEquals(40f, ((TextView) bar.getChildAt(1)).getTextSize(), 0.5f);
	}

	@Test
	public void theProgressPanelCoversTheFrameAtAnOffsetInItsParent() {
		FrameWithProgressLayout frame = new FrameWithProgressLayout(app, null);
		View panel = new View(app);
		panel.setId(R.id.yj_progress_panel_ll);
		frame.addView(panel);
		// The frame spans 30 to 330 horizontally and 50 to 450 vertically, so it is 300 by 400.
		frame.layout(30, 50, 330, 450);
		assertEquals(0, panel.getLeft());
		assertEquals(0, panel.getTop());
		assertEquals(300, panel.getRight());
		// The panel fills 0,0 to 300,400 in the frame's own coordinates. The frame's offset of
		// 30,50 in its parent does not shift it.
		assertEquals(400, panel.getBottom());
	}
}
