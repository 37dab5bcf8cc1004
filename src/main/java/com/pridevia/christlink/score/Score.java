/*
 * Holds one leaderboard result: count rows kept in parallel arrays indexed 0 to count-1, plus a
 * message.
 */
package com.pridevia.christlink.score;

/**
 * 分数实体类
 */
public class Score {
	public int count;
	public String[] score;
	public String[] mask;
	public String[] player;
	public String[] area;
	public String message;

	public Score(int count) {
		this.count = count;
		mask = new String[count];
		player = new String[count];
		score = new String[count];
		area = new String[count];
	}
}
