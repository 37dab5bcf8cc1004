/*
 * Pager adapter over a fixed list of ready-made page views: each page's key object is the view
 * itself, which is added to the pager on instantiate and removed on destroy.
 */
package com.branetix.game.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

final  class LeaderboardPagerAdapter extends PagerAdapter {
	final LeaderboardView leaderboardView;
	private Context context;
	/**
	 * Raw list whose elements must be View instances, or the casts below fail.
	 */
	private List pages;

	public LeaderboardPagerAdapter(LeaderboardView leaderboard,
			Context context, List pages) {
		this.leaderboardView = leaderboard;
		this.context = context;
		this.pages = pages;
	}

	@Override
	public final void destroyItem(View container, int position,
			Object object) {
		((ViewPager) container).removeView((View) this.pages
				.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return this.pages.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// With POSITION_NONE, notifyDataSetChanged makes the pager treat every page as changed, so
		// all pages are recreated.
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.pages
				.get(position));
		return this.pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// This test works because instantiateItem returns the page view itself as the key object.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
