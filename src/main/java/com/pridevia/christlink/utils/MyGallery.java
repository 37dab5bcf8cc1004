package com.pridevia.christlink.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The mode carousel: a horizontally scrolling, centre-locked list (the platform's Gallery).
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {
	/**
	 * The two-argument constructor lets the layout inflater create the carousel from XML.
	 */
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
