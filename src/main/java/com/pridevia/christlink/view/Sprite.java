package com.pridevia.christlink.view;

import android.graphics.Bitmap;

/**
 * The frames of one animated image and how long each shows, in ms. One Sprite is shared by every
 * tile of a type, so it keeps no drawing state; each SpriteView keeps its own frame index.
 */
public class Sprite {
	private Bitmap[] frames;
	/**
	 * frameMs needs an entry for every frame. SpriteView reads 0 or less as 100 ms.
	 */
	private int[] frameMs;

	public Sprite(Bitmap[] frames, int[] frameMs) {
		this.frames = frames;
		this.frameMs = frameMs;
	}

	public int getFrameCount() {
		return frames.length;
	}

	public Bitmap getFrame(int index) {
		return frames[index];
	}

	/** How long frame index shows, in ms. */
	public int getFrameMs(int index) {
		return frameMs[index];
	}
}
