package com.pridevia.christlink.info;

/**
 * A named rectangle of a sprite sheet, in the sheet's pixels (score_num.xml).
 */
public class ImageInfo {
	private String name;
	private int xPos;
	private int yPos;
	private int width;
	private int height;

	/**
	 * Values are kept as given; nothing checks that they lie inside the sheet.
	 */
	public ImageInfo(String name, int x, int y, int w, int h) {
		this.name = name;
		this.xPos = x;
		this.yPos = y;
		this.width = w;
		this.height = h;
	}

	public int getXPos() {
		return xPos;
	}

	public int getYPos() {
		return yPos;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
