/*
 * Plain holder for two points and an integer direction code, all public and mutable.
 */
package com.pridevia.christlink.utils;

import android.graphics.Point;

public class MyLine {
	public Point a;
	public Point b;
	public int direct;
	
	public MyLine(){
		
	}
	public MyLine(Point a, Point b, int direct) {
		this.a = a;
		this.b = b;
		this.direct = direct;
	}

}
