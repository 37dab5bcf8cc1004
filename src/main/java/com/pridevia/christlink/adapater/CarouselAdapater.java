/*
 * Adapts the list to an AdapterView with one row per map, reusing rows the view hands back and
 * taking each row's image from its map.
 */
package com.pridevia.christlink.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pridevia.christlink.R;

import java.util.List;
import java.util.Map;

/**
 * Items of the mode carousel: each map's "modelbutton" is the drawable its item shows.
 */
public class CarouselAdapater extends BaseAdapter {
	private Context mContext;
	private List<Map<String, Integer>> list;

	public CarouselAdapater(Context context, List<Map<String, Integer>> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the inflated layout, so only new rows are inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.modelitem, parent, false);
		}
		ImageView button = (ImageView) convertView.findViewById(R.id.modelbutton);
		// The Integer is unboxed here; a map with no "modelbutton" entry throws
		// NullPointerException.
		button.setImageResource(list.get(position).get("modelbutton"));
		return convertView;
	}
}
