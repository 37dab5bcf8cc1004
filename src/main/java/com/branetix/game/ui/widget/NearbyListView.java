/*
 * Builds the inner list of a pull-to-refresh control and keeps loading rows inside that list, in
 * addition to the base class's own header and footer layouts. While a refresh runs on a non-empty
 * list, setRefreshing hides the base layout and shows the in-list row. reset shows the base layout
 * again, realigns the scroll and hides the in-list row. With no adapter or an empty one, both
 * calls fall through to the base class, and the label setters pass each label to the base and to
 * whichever in-list rows exist.
 */
package com.branetix.game.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.branetix.R;
import com.branetix.game.ui.widget.internal.LoadingLayout;

/**
 * Pull-to-refresh list with its own loading rows. Mode 1 gives a header row, 2 a footer row, and 3
 * both. Which fields are set decides what getNumberInternalHeaderViews and
 * getNumberInternalFooterViews report.
 */
public class NearbyListView extends PullToRefreshAdapterViewBase {

	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	/**
	 * Holds footerLayout; it is built only in modes that include the footer and is otherwise null.
	 */
	FrameLayout footerFrame;
	boolean footerAdded = false;
	private Context context;

	private NearbyListView(Context paramContext) {
		super(paramContext);
		disableScrollingWhileRefreshing();
		this.context = paramContext;
	}

	private NearbyListView(Context paramContext, int mode) {
		super(paramContext, mode);
		disableScrollingWhileRefreshing();
		this.context = paramContext;
	}

	public NearbyListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		disableScrollingWhileRefreshing();
		this.context = paramContext;
	}

	private void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Builds the same inner list that createRefreshableView builds, with the same rows for each
	 * mode.
	 */
	private ListView init(Context paramContext, AttributeSet paramAttributeSet) {
		NearbyListInnerView localPullToRefreshListInnerView = new NearbyListInnerView(this, paramContext, paramAttributeSet);
		int mode = getMode();
		String androidPullLabel = paramContext.getString(R.string.yj_pull_to_refresh_pull_label);
		String androidRefreshingLabel = paramContext.getString(R.string.yj_pull_to_refresh_refreshing_label);
		String androidReleaseLabel = paramContext.getString(R.string.yj_pull_to_refresh_release_label);
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.YjPullToRefresh);
		if ((mode == MODE_PULL_FROM_START) || (mode == MODE_BOTH)) {
			FrameLayout localFrameLayout = new FrameLayout(paramContext);
			this.headerLayout = new LoadingLayout(paramContext, androidReleaseLabel, androidPullLabel, androidRefreshingLabel, localTypedArray);
			localFrameLayout.addView(this.headerLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			this.headerLayout.setVisibility(View.GONE);
			localPullToRefreshListInnerView.addHeaderView(localFrameLayout, null, false);
		}
		if ((mode == MODE_PULL_FROM_END) || (mode == MODE_BOTH)) {
			this.footerFrame = new FrameLayout(paramContext);
			this.footerLayout = new LoadingLayout(paramContext, androidReleaseLabel, androidPullLabel, androidRefreshingLabel, localTypedArray);
			this.footerFrame.addView(this.footerLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			this.footerLayout.setVisibility(View.GONE);
		}
		localTypedArray.recycle();
		localPullToRefreshListInnerView.setId(android.R.id.list);
		return localPullToRefreshListInnerView;
	}

	@Override
	protected final View createRefreshableView(Context paramContext, AttributeSet paramAttributeSet) {
		NearbyListInnerView localNearbyListInnerView = new NearbyListInnerView(this, paramContext, paramAttributeSet);
		int mode = getMode();
		String androidPullLabel = paramContext.getString(R.string.yj_pull_to_refresh_pull_label);
		String androidRefreshingLabel = paramContext.getString(R.string.yj_pull_to_refresh_refreshing_label);
		String androidReleaseLabel = paramContext.getString(R.string.yj_pull_to_refresh_release_label);
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.YjPullToRefresh);
		if ((mode == MODE_PULL_FROM_START) || (mode == MODE_BOTH)) {
			FrameLayout localFrameLayout = new FrameLayout(paramContext);
			this.headerLayout = new LoadingLayout(paramContext, androidReleaseLabel, androidPullLabel, androidRefreshingLabel, localTypedArray);
			localFrameLayout.addView(this.headerLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			this.headerLayout.setVisibility(View.GONE);
			localNearbyListInnerView.addHeaderView(localFrameLayout, null, false);
		}
		if ((mode == MODE_PULL_FROM_END) || (mode == MODE_BOTH)) {
			this.footerFrame = new FrameLayout(paramContext);
			this.footerLayout = new LoadingLayout(paramContext, androidReleaseLabel, androidPullLabel, androidRefreshingLabel, localTypedArray);
			this.footerFrame.addView(this.footerLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			this.footerLayout.setVisibility(View.GONE);
		}
		localTypedArray.recycle();
		localNearbyListInnerView.setId(android.R.id.list);
		return localNearbyListInnerView;
	}

	@Override
	protected final void reset() {
		ListAdapter localListAdapter = ((ListView) this.refreshableView).getAdapter();
		if ((localListAdapter == null) || (localListAdapter.isEmpty())) {
			super.reset();
			return;
		}
		// Example: a header height of 80 gives targetScrollY 80 with selection on the last row
		// when pulling from the end, and -80 with selection on row 0 otherwise.
		int targetScrollY = getHeaderHeight();
		int selection;
		LoadingLayout baseLoadingLayout;
		LoadingLayout listLoadingLayout;
		switch (getCurrentMode()) {
		case MODE_PULL_FROM_END:
			selection = ((ListView) this.refreshableView).getCount() - 1;
			baseLoadingLayout = getFooterLayout();
			listLoadingLayout = this.footerLayout;
			break;
		case MODE_PULL_FROM_START:
		default:
			// ListView.getCount includes header views, so position 0 in header mode is the in-list
			// header row.
			selection = 0;
			targetScrollY *= -1;
			baseLoadingLayout = getHeaderLayout();
			listLoadingLayout = this.headerLayout;
		}
		// The base layout is shown before the in-list row is hidden. Unless a refresh is still
		// running, the list jumps to the end being pulled and this view is offset by the header
		// height, so the base layout is in view at that end.
		baseLoadingLayout.setVisibility(View.VISIBLE);
		if (getState() != STATE_REFRESHING) {
			((ListView) this.refreshableView).setSelection(selection);
			scrollTo(0, targetScrollY);
		}
		listLoadingLayout.setVisibility(View.GONE);
		super.reset();
	}

	@Override
	public final void setReleaseLabel(String releaseLabel) {
		super.setReleaseLabel(releaseLabel);
		// A row is null when the mode did not create it, so each one is checked.
		if (this.headerLayout != null)
			this.headerLayout.setReleaseLabel(releaseLabel);
		if (this.footerLayout != null)
			this.footerLayout.setReleaseLabel(releaseLabel);
	}

	@Override
	protected final void setRefreshing(boolean doScroll) {
		ListAdapter localListAdapter = ((ListView) this.refreshableView).getAdapter();
		if ((localListAdapter == null) || (localListAdapter.isEmpty())) {
			super.setRefreshing(doScroll);
			return;
		}
		// The base refresh runs without scrolling; any scroll happens here, by the header height
		// relative to the current scroll.
		super.setRefreshing(false);
		int selection;
		int targetScrollY;
		LoadingLayout baseLoadingLayout;
		LoadingLayout listLoadingLayout;
		// The offset is the current scroll shifted by the header height. For example, scrollY 0
		// and a header of 80 give targetScrollY = -80 for the footer and 80 for the header.
		switch (getCurrentMode()) {
		case MODE_PULL_FROM_END:
			selection = ((ListView) this.refreshableView).getCount() - 1;
			targetScrollY = getScrollY() - getHeaderHeight();
			baseLoadingLayout = getFooterLayout();
			listLoadingLayout = this.footerLayout;
			break;
		case MODE_PULL_FROM_START:
		default:
			targetScrollY = getScrollY() + getHeaderHeight();
			selection = 0;
			baseLoadingLayout = getHeaderLayout();
			listLoadingLayout = this.headerLayout;
		}
		if (doScroll)
			scrollTo(0, targetScrollY);
		// INVISIBLE keeps the base layout's space in the layout while the in-list row shows the
		// refreshing state.
		baseLoadingLayout.setVisibility(View.INVISIBLE);
		listLoadingLayout.setVisibility(View.VISIBLE);
		listLoadingLayout.refreshing();
		// With doScroll, the list then jumps to the pulled end and smoothScrollTo(0) is requested.
		// Without it, neither the list selection nor this view's scroll changes.
		if (doScroll) {
			((ListView) this.refreshableView).setSelection(selection);
			smoothScrollTo(0);
		}
	}

	@Override
	protected final int getNumberInternalHeaderViews() {
		// The base class adds this to the footer count and treats a list holding no more rows than
		// that total as empty, so it is ready to pull at both ends.
		return this.headerLayout != null ? 1 : 0;
	}

	@Override
	public final void setPullLabel(String pullLabel) {
		super.setPullLabel(pullLabel);
		if (this.headerLayout != null)
			this.headerLayout.setPullLabel(pullLabel);
		if (this.footerLayout != null)
			this.footerLayout.setPullLabel(pullLabel);

	}

	@Override
	protected final int getNumberInternalFooterViews() {
		return this.footerLayout != null ? 1 : 0;
	}

	@Override
	public final void setRefreshingLabel(String refreshingLabel) {
		super.setRefreshingLabel(refreshingLabel);
		if (this.headerLayout != null)
			this.headerLayout.setRefreshingLabel(refreshingLabel);
		if (this.footerLayout != null)
			this.footerLayout.setRefreshingLabel(refreshingLabel);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Reports the inner list's context menu info instead of this container's.
		return ((NearbyListInnerView) this.refreshableView).getContextMenuInfo();
	}

}
