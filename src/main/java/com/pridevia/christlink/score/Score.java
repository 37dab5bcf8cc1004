package com.pridevia.christlink.score;

/**
 * 分数实体类
 */
public class Score {
	public int i;
	public String[] score;
	public String[] mask;
	public String[] player;
	public String[] area;
	public String message;

	public Score(int i) {
		this.i = i;
		mask = new String[i];
		player = new String[i];
		score = new String[i];
		area = new String[i];
	}
}
