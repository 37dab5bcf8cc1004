package com.ixvator.net;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {

	/** The screen's size in pixels. */
	public static class Screen {
		public int widthPixels;
		public int heightPixels;

		/** Sent as the ad request's adsize: width X height. */
		@Override
		public String toString() {
			// For example, 720 by 1280 pixels gives "720X1280".
			return widthPixels + "X" + heightPixels;
		}
	}

	public static Screen getScreenPix(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Screen screen = new Screen();
		screen.widthPixels = metrics.widthPixels;
		screen.heightPixels = metrics.heightPixels;
		return screen;
	}
}
