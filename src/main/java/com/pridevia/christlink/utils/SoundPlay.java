package com.pridevia.christlink.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sound effects, loaded once under the Common.ID_SOUND_* keys and played only while
 * Common.sound is on.
 */
public class SoundPlay {
	private SoundPool soundPool;
	/** key -> SoundPool sample id **/
	private SparseIntArray sounds = new SparseIntArray();

	public void initSounds(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public void loadSfx(Context context, int rawId, int key) {
		// initSounds must run first. A key loaded twice keeps only the newest sample id.
		sounds.put(key, soundPool.load(context, rawId, 1));
	}

	/** loop: 0 plays once, -1 loops, n repeats n more times. */
	public void play(int key, int loop) {
		if (Common.sound) {
			// A key never loaded reads as sample id 0.
			soundPool.play(sounds.get(key), 1f, 1f, 1, loop, 1f);
		}
	}
}
