package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for loopj's smart-image-view, which no registry serves (own code, not the library's):
 * an ImageView that loads its image from a URL off the main thread through WebImageCache.
 */
public class SmartImageView extends ImageView {
	private String url;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stale results are dropped by a URL check, unlike the library, which cancels the previous
	 * load.
	 */
	public void setImageUrl(final String imageUrl) {
		url = imageUrl;
		final WebImageCache cache = new WebImageCache(getContext());
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = cache.get(imageUrl);
				try {
					if (bitmap == null) {
						bitmap = cache.put(imageUrl, download(imageUrl));
					}
				} catch (IOException e) {
					return;
				}
				final Bitmap loaded = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// A row recycled for another user since keeps that user's image.
						if (loaded != null && imageUrl.equals(url)) {
							setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private static byte[] download(String imageUrl) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) > 0;) {
				bytes.write(chunk, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
			connection.disconnect();
		}
	}
}
