/*
 * Draws the ranking header bar: a title text above a row of page dots, one per page, with the
 * current page's dot highlighted. setPage stores the page count, starts a TopRankingTask for the
 * leaderboard, then rebuilds the dots. titleView and networkError are package-visible fields for
 * other classes in this package.
 */
package com.branetix.game.ui.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branetix.R;

public class TopRankingView extends LinearLayout {
	Context context;
	TextView titleView;
	private LinearLayout dotsContainer;
	/**
	 * The number of dots drawn. It is set only by setPage, so it stays 0 and draws no dots until
	 * setPage is called.
	 */
	private int pageCount;
	boolean initialized = false;
	/**
	 * Set by TopRankingTask when the settings request timed out or found no network.
	 */
	boolean networkError = false;

	private TopRankingView(Context mContext) {
		super(mContext);
		init(mContext);
	}

	public TopRankingView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		init(mContext);
	}

	private void init(Context mContext) {
		this.context = mContext;
		buildLayout();
	}
	/**
	 * The bar fills the width and wraps its height. The title and the dot row share one
	 * LayoutParams instance, both full width with content height.
	 */
	private void buildLayout() {
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(R.drawable.yj_top_tab_bg);

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		titleView = new TextView(this.context);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		// setPadding takes pixels, while setTextSize with a plain float below uses sp.
		titleView.setPadding(0, 5, 0, 2);
		titleView.setLayoutParams(textParams);
		titleView.setTextColor(getResources().getColor(R.color.yj_lb_top_color));
		titleView.setTextSize(20);
		titleView.setText("积分排行榜");
		addView(titleView);

		dotsContainer = new LinearLayout(this.context);
		dotsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		dotsContainer.setLayoutParams(textParams);
		addView(dotsContainer);
	}

	private void showPagePoints(int currentPage, int lb) {
		new TopRankingTask(this, this.context).execute(new Integer[]{Integer.valueOf(lb)});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 3, 0);
		dotsContainer.removeAllViews();
		for (int i = 0; i < this.pageCount; ++i) {
			ImageView leftPointView = new ImageView(this.context);
			leftPointView.setLayoutParams(params);

			if (currentPage == i) {
				leftPointView.setImageResource(R.drawable.yj_page_point_selected);
			} else {
				leftPointView.setImageResource(R.drawable.yj_page_point_unselected);
			}

			dotsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
			dotsContainer.addView(leftPointView);
		}
	}

	/**
	 * The old dots are cleared first, so each call shows maxPage dots with only currentPage's
	 * selected.
	 */
	public final void setPage(int currentPage, Integer lb, int maxPage) {
		// Pages are counted from 0 here. Example: setPage(1, lb, 3) draws three dots with the
		// second one selected; a maxPage of 0 or less draws none.
		this.pageCount = maxPage;
		new TopRankingTask(this, this.context).execute(new Integer[]{Integer.valueOf(lb.intValue())});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 3-pixel right margin spaces the dots, and every dot shares this one params object.
		params.setMargins(0, 0, 3, 0);
		dotsContainer.removeAllViews();
		for (int i = 0; i < this.pageCount; ++i) {
			ImageView leftPointView = new ImageView(this.context);
			leftPointView.setLayoutParams(params);

			if (currentPage == i) {
				leftPointView.setImageResource(R.drawable.yj_page_point_selected);
			} else {
				leftPointView.setImageResource(R.drawable.yj_page_point_unselected);
			}

			dotsContainer.setGravity(Gravity.CENTER_HORIZONTAL);
			dotsContainer.addView(leftPointView);
		}
	}
}
