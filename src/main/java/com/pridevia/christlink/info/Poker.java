package com.pridevia.christlink.info;

/**
 * A sprite sheet of horNum x verNum frames of width x height pixels in the drawable named
 * imagefile, with one duration in ms per frame (poker.xml, minpoker.xml, image.xml).
 */
public class Poker {
	private int width;
	private int height;
	private int horNum;
	private int verNum;
	private String imagefile;
	private int[] time;

	public Poker(int width, int height, int horNum, int verNum, String imagefile) {
		this.width = width;
		this.height = height;
		this.horNum = horNum;
		this.verNum = verNum;
		this.imagefile = imagefile;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getHorNum() {
		return horNum;
	}

	public int getVerNum() {
		return verNum;
	}

	public String getImagefile() {
		return imagefile;
	}

	public int[] getTime() {
		return time;
	}

	/**
	 * The array is stored as given, so later changes the caller makes to it show through getTime.
	 */
	public void setTime(int[] time) {
		this.time = time;
	}
}
