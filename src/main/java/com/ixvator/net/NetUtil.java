package com.ixvator.net;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NetUtil {

	/**
	 * Fetches an image; the caller is on the main thread, so the download runs on another thread
	 * and is waited for. Null when it fails.
	 */
	public static Drawable fetchImage(final Activity activity, final String url) {
		// A one-element array lets the anonymous thread hand its result back, since a local it
		// captures must be final.
		final Drawable[] image = new Drawable[1];
		Thread fetch = new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					image[0] = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(in));
					in.close();
				} catch (IOException e) {
				}
			}
		};
		fetch.start();
		try {
			// Blocks the caller until the download ends, with no limit of its own. After join, the
			// thread's write to image is visible here.
			fetch.join();
		} catch (InterruptedException e) {
		}
		return image[0];
	}
}
