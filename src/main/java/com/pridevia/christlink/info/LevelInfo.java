/*
 * Plain holder for one level's id and a float rating; the level adapter reads only the id.
 */
package com.pridevia.christlink.info;

public class LevelInfo {
	private int levleid;
	private float rating;
	public int getLevleid() {
		return levleid;
	}
	public void setLevleid(int levleid) {
		this.levleid = levleid;
	}
	public float getRating() {
		return rating;
	}
	public void setRating(float rating) {
		this.rating = rating;
	}
}
