/*
 * Builds the ranking screen: a TopRankingView bar above a ListView whose header is the player's
 * own rank and whose footer is a load-more button. refreshPage drives loading: it updates the bar,
 * then starts a SelfRankingTask for the header and a PageRankingTask for the list rows. The tasks
 * and listeners in this package read and write this view's package-private fields directly
 * (rankingItems, pageIndex, the adapter and the header and footer views), so those fields are
 * state shared across those classes.
 */
package com.branetix.game.ui.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.branetix.R;
import com.branetix.game.ui.adapter.LeaderboardAdapter;
import com.branetix.game.ui.adapter.LeaderboardAdapter$RankingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainRankingView extends LinearLayout {
	/**
	 * The tasks and listeners use this for network checks, resources and starting activities.
	 */
	Context context;
	private View panelView;
	private TopRankingView pageGroup;
	private LayoutInflater layoutInflater;
	private ListView rankingList;

	/**
	 * After each page is appended, PageRankingTask hands the adapter the whole accumulated
	 * rankingItems list.
	 */
	@SuppressWarnings("rawtypes")
	LeaderboardAdapter adapter;
	@SuppressWarnings("rawtypes")
	List rankingItems = new ArrayList();

	/**
	 * Page numbers start at 1; PageRankingTask advances this once the next page, asked for while
	 * the load-more button is showing, has loaded.
	 */
	int pageIndex = 1;

	View loadMoreView;
	Button loadMoreButton;
	TextView loadMoreText;

	boolean loadRequested = false;

	View selfView;
	View emptyView;
	TextView emptyText;
	LeaderboardAdapter$RankingViewHolder selfViewHolder;

	public MainRankingView(Context mContext) {
		super(mContext);
		setup(mContext);
	}

	public MainRankingView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		setup(mContext);
	}

	private void setup(Context mContext) {
		context = mContext;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setLayoutParams(new LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		panelView = layoutInflater.inflate(
				R.layout.yj_panel_ranking_main_info, null);
		pageGroup = (TopRankingView) panelView
				.findViewById(R.id.yj_ranking_page_group);
		rankingList = (ListView) panelView
				.findViewById(R.id.yj_ranking_lb_list);
		// Header and footer are added before setAdapter, which older ListView versions require.
		// The header takes list position 0, so RankingItemClickListener subtracts one to reach
		// adapter rows.
		rankingList.addHeaderView(createSelfView());
		rankingList.addFooterView(createLoadMoreView());

		adapter = new LeaderboardAdapter(context);
		rankingList.setAdapter(adapter);

		addView(panelView);

		rankingList
				.setOnItemClickListener(new RankingItemClickListener(this));
	}

	private void buildViews() {
		panelView = layoutInflater.inflate(
				R.layout.yj_panel_ranking_main_info, null);
		pageGroup = (TopRankingView) panelView
				.findViewById(R.id.yj_ranking_page_group);
		rankingList = (ListView) panelView
				.findViewById(R.id.yj_ranking_lb_list);

		rankingList.addHeaderView(createSelfView());
		rankingList.addFooterView(createLoadMoreView());

		adapter = new LeaderboardAdapter(context);
		rankingList.setAdapter(adapter);

		addView(panelView);

		rankingList
				.setOnItemClickListener(new RankingItemClickListener(this));
	}

	/**
	 * Inflates a header holding two alternative panels, the player's rank row and a status panel,
	 * both hidden until SelfRankingTask decides which to show. The holder caches the rank row's
	 * child views so the task can fill them without further lookups.
	 */
	private View createSelfView() {
		View selfRootView = layoutInflater.inflate(
				R.layout.yj_list_ranking_self, null);

		selfView = selfRootView.findViewById(R.id.yj_include_rank_self);
		selfView.setVisibility(View.GONE);

		emptyView = selfRootView.findViewById(R.id.yj_include_rank_empty);
		emptyText = (TextView) emptyView.findViewById(R.id.yj_text_empty);
		emptyView.setVisibility(View.GONE);

		selfViewHolder = new LeaderboardAdapter$RankingViewHolder();
		selfViewHolder.scoreView = (TextView) selfView
				.findViewById(R.id.yj_text_lb_score);
		selfViewHolder.rankView = (TextView) selfView
				.findViewById(R.id.yj_text_lb_rank);
		selfViewHolder.rankView.setBackgroundResource(R.drawable.yj_ranking);
		selfViewHolder.faceView = (SmartImageView) selfView
				.findViewById(R.id.yj_image_lb_face);
		selfViewHolder.userNameView = (TextView) selfView
				.findViewById(R.id.yj_text_lb_username);
		selfViewHolder.addressView = (TextView) selfView
				.findViewById(R.id.yj_text_lb_useraddress);
		return selfRootView;
	}

	/**
	 * Builds the footer: a status text that PageRankingTask uses for loading and error messages
	 * and hides once rows exist, plus the button whose visibility tells PageRankingTask to fetch
	 * the next page.
	 */
	private View createLoadMoreView() {
		View moreLayout = layoutInflater.inflate(
				R.layout.yj_listview_load_more, null);
		loadMoreView = moreLayout.findViewById(R.id.yj_include_ranking_more_msg);
		loadMoreText = (TextView) loadMoreView.findViewById(R.id.yj_text_empty);
		loadMoreButton = (Button) moreLayout
				.findViewById(R.id.yj_btn_listview_loadmore);
		loadMoreButton
				.setOnClickListener(new LoadMoreClickListener(this));
		return moreLayout;
	}

	private void loadRanking(Integer lb) {
		new SelfRankingTask(this).execute(new Integer[]{lb});
		new PageRankingTask(this, this.context)
				.execute(new Integer[]{lb, Integer.valueOf(pageIndex)});
	}
	/**
	 * The page argument only picks the highlighted dot; the page fetched comes from pageIndex,
	 * plus one if the load-more button is showing. Example: refreshPage(0, 3, 5) draws five dots
	 * with the first selected and starts fetching the player's rank and the page rows for
	 * leaderboard 3.
	 */
	public final void refreshPage(int page, Integer leaderboardId, int maxPage) {
		this.pageGroup.setPage(page, leaderboardId, maxPage);
		new SelfRankingTask(this).execute(new Integer[]{leaderboardId});
		new PageRankingTask(this, this.context).execute(new Integer[]{leaderboardId, Integer.valueOf(pageIndex)});
	}
}
