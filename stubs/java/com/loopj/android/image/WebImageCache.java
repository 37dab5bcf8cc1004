package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for loopj's smart-image-view image cache, which no registry serves (own code, not the
 * library's): downloaded images kept in memory and as files under the app's cache folder.
 */
public class WebImageCache {
	/**
	 * Holds strong references, unlike the library, whose memory cache holds soft references the
	 * collector may clear.
	 */
	private static final Map<String, Bitmap> memory = new ConcurrentHashMap<String, Bitmap>();
	private final File folder;

	public WebImageCache(Context context) {
		folder = new File(context.getCacheDir(), "web_image_cache");
	}

	private File file(String url) {
		return new File(folder, Integer.toHexString(url.hashCode()));
	}

	/** The image held for the URL, or null. */
	Bitmap get(String url) {
		Bitmap bitmap = memory.get(url);
		if (bitmap == null && file(url).exists()) {
			bitmap = BitmapFactory.decodeFile(file(url).getPath());
			if (bitmap != null) {
				memory.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/** Keeps the downloaded bytes of an image and returns it decoded, or null. */
	Bitmap put(String url, byte[] bytes) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap != null) {
			folder.mkdirs();
			FileOutputStream out = new FileOutputStream(file(url));
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			memory.put(url, bitmap);
		}
		return bitmap;
	}

	/** Drops every image held, in memory and on disk. */
	public void clear() {
		memory.clear();
		File[] files = folder.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
