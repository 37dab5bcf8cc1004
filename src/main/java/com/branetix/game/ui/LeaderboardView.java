/*
 * An activity that shows one ranking page per leaderboard in a swipeable pager. onCreate sets the
 * layout, initializes the game API, binds the top bar and the popup menu, and copies the
 * leaderboard ids from the launching intent into a static array. When offline it shows a retry
 * panel. When online it either opens the login screen or builds the pages at once. onResume reads
 * static flags from OAuthView: a cancelled login closes this screen, and a finished login with a
 * user present builds the pages.
 */
package com.branetix.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetix.R;
import com.branetix.game.YjGameApi;
import com.branetix.game.ui.ranking.MainRankingView;
import com.branetix.game.ui.widget.NoNetwokView;
import com.branetix.oauth.OAuthView;
import com.branetix.util.YjUtils;

import java.util.ArrayList;

public class LeaderboardView extends Activity {

	@SuppressWarnings("unused")
  private static final String TAG = LeaderboardView.class.getSimpleName();

	/**
	 * Static so other screens can read it. NearbyPlayersView passes it to its load task. It is set
	 * to the first id whenever pages are built.
	 */
	public static int currentLeaderboardId;
	/**
	 * Static and replaced on every bindViews call. It is null when the intent carries no
	 * leaderboard_ids extra.
	 */
	static int[] leaderboardIds;
	private ImageButton goBackButton;

	private View moreMenuView;
	PopupWindow morePopup;

	ViewPager viewPager;
	ImageButton goMoreButton;
	NoNetwokView noNetworkView;

	private void initPopView(LayoutInflater layoutInflater) {

		// The layout must contain two LinearLayouts whose first child is an ImageView and second
		// child is a TextView, since the casts below assume that order.
		moreMenuView = layoutInflater.inflate(R.layout.yj_more_three_item, null);

		LinearLayout itemOne = (LinearLayout) moreMenuView.findViewById(R.id.yj_more_item_one);
		ImageView ivForItemOne = (ImageView) itemOne.getChildAt(0);
		ivForItemOne.setImageResource(R.drawable.yj_more_to_gc);
		TextView tvForItemOne = (TextView) itemOne.getChildAt(1);
		tvForItemOne.setText(getResources().getText(R.string.yj_topbar_gamecenter));
		itemOne.setOnClickListener(moreItemClickListener);

		LinearLayout itemTwo = (LinearLayout) moreMenuView.findViewById(R.id.yj_more_item_two);
		ImageView ivForItemTwo = (ImageView) itemTwo.getChildAt(0);
		ivForItemTwo.setImageResource(R.drawable.yj_more_around);
		TextView tvForItemTwo = (TextView) itemTwo.getChildAt(1);
		tvForItemTwo.setText(getResources().getText(R.string.yj_topbar_aroundplayer));
		itemTwo.setOnClickListener(moreItemClickListener);

		morePopup = new PopupWindow(moreMenuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The background drawable is set together with outside-touchable so that touches outside
		// the popup can dismiss it.
		morePopup.setBackgroundDrawable(new BitmapDrawable());
		morePopup.setOutsideTouchable(true);
		morePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		morePopup.update();
		morePopup.setTouchable(true);
		morePopup.setFocusable(true);
		morePopup.setOnDismissListener(new MorePopupDismissListener(this));
		morePopup.setTouchInterceptor(new MorePopupTouchInterceptor(this));
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * already exists when initPopView attaches it.
	 */
	private View.OnClickListener moreItemClickListener = new LeaderboardMoreItemClickListener(this);

	void showMorePopup(View view) {
		// The check keeps a second tap on the more button from showing the popup twice.
		if (!morePopup.isShowing()) {
			morePopup.showAsDropDown(view);
		}
	}

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.yj_scroll_group);
		RelativeLayout topbar = (RelativeLayout) findViewById(R.id.yj_ranking_top_bar);
		goBackButton = (ImageButton) topbar.findViewById(R.id.yj_btn_go_back);
		goMoreButton = (ImageButton) topbar.findViewById(R.id.yj_btn_go_more);
		initPopView(LayoutInflater.from(this));
		noNetworkView = (NoNetwokView) findViewById(R.id.yj_msg_no_network);
		goBackButton.setOnClickListener(new GoBackClickListener(this));
		goMoreButton.setOnClickListener(new GoMoreClickListener(this));
		loadLeaderboardIds();
	}

	/**
	 * Requires leaderboardIds to be non-null and non-empty, because both its length and element 0
	 * are read. Each page gets its index, its board id and the total count. For ids {7, 9}, page 0
	 * gets board 7 and page 1 gets board 9, both with size 2, and the current id becomes 7.
	 */
	final void setupPages() {

		ArrayList<MainRankingView> pages = new ArrayList<MainRankingView>();

		int size = leaderboardIds.length;
		for (int i = 0; i < size; i++) {
			int board_id = leaderboardIds[i];
			MainRankingView rankingView = new MainRankingView(this);
			rankingView.refreshPage(i, board_id, size);
			pages.add(rankingView);
		}

		currentLeaderboardId = leaderboardIds[0];

		LeaderboardPagerAdapter pagerAdapter = new LeaderboardPagerAdapter(this, this, pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new LeaderboardPageChangeListener(this));
	}

	/**
	 * Performs the same view lookups and listener setup as bindViews, but does not reload the
	 * leaderboard ids.
	 */
	private void bindViewsAndListeners() {
		viewPager = (ViewPager) findViewById(R.id.yj_scroll_group);
		RelativeLayout topbar = (RelativeLayout) findViewById(R.id.yj_ranking_top_bar);
		goBackButton = (ImageButton) topbar.findViewById(R.id.yj_btn_go_back);
		goMoreButton = (ImageButton) topbar.findViewById(R.id.yj_btn_go_more);
		initPopView(LayoutInflater.from(this));
		noNetworkView = (NoNetwokView) findViewById(R.id.yj_msg_no_network);
		goBackButton.setOnClickListener(new GoBackClickListener(this));
		goMoreButton.setOnClickListener(new GoMoreClickListener(this));
	}

	private void loadLeaderboardIds() {
		Intent intent = getIntent();
		leaderboardIds = intent.getIntArrayExtra("leaderboard_ids");
	}

	private void bindListeners() {
		goBackButton.setOnClickListener(new GoBackClickListener(this));
		goMoreButton.setOnClickListener(new GoMoreClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.yj_panel_ranking_main);
		// The game API is initialized before bindViews and before getCurrentUser is called below.
		YjGameApi.getInstance().init(this);
		bindViews();
		if (!YjUtils.isOnline(LeaderboardView.this)) {
			noNetworkView.setVisibility(View.VISIBLE);
			noNetworkView.setOnClickListener(new NoNetworkRetryClickListener(this));
		} else {
			// A stale cancelled flag is cleared here. Otherwise the onResume that follows onCreate
			// would finish this screen immediately.
			if (OAuthView.loginCancelled)
				OAuthView.loginCancelled = false;
			if (YjGameApi.getInstance().getCurrentUser() == null) {
				// Pages are not built on this path. They are built in onResume once OAuthView
				// reports that login finished.
				startActivity(new Intent(this, OAuthView.class));
			} else {
				setupPages(); // 刷新页面
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset after finishing so that a later screen does not react to the same
		// cancellation.
		if (OAuthView.loginCancelled) {
			finish();
			OAuthView.loginCancelled = false;
		}
		// The finished flag is consumed once. Pages are rebuilt only if login actually produced a
		// user.
		if (OAuthView.loginFinished) {

			if (YjGameApi.getInstance().getCurrentUser() != null) {
				setupPages(); // 刷新页面
			}
			OAuthView.loginFinished = false;
		}
	}

}
