/*
 * Base for pull-to-refresh controls whose refreshable view is an AbsListView. It wraps the list in
 * a frame that fills the remaining height and registers itself as the list's scroll listener. It
 * forwards each scroll event to an optional outside listener and calls a last-item-visible
 * listener when the list's end comes on screen. Pull readiness at either end comes from the edge
 * of the first or last child, and a list holding only the subclass's internal loading rows counts
 * as ready at both ends.
 */
package com.branetix.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.branetix.game.ui.widget.internal.EmptyViewMethodAccessor;

/**
 * 
 * 下拉刷新扩展基类 增加onScrollListener监听
 * 
 * 
 */

public abstract class PullToRefreshAdapterViewBase extends PullToRefreshBase implements AbsListView.OnScrollListener {

	private AbsListView.OnScrollListener scrollListener;
	private PullToRefreshBase$OnLastItemVisibleListener lastItemVisibleListener;
	private View emptyView;
	private FrameLayout listContainer;
	/**
	 * Starts at -1, which no real position equals, so the listener fires the first time the end is
	 * reached.
	 */
	private int lastSavedFirstVisibleItem = -1;

	public PullToRefreshAdapterViewBase(Context paramContext) {
		// Registering this as the list's listener after super is what feeds onScroll. Callers
		// should use setScrollListener, since replacing the list's own listener would stop both
		// the forwarding and the last-item callback.
		super(paramContext);
		((AbsListView) this.refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context paramContext, int mode) {
		super(paramContext, mode);
		((AbsListView) this.refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		((AbsListView) this.refreshableView).setOnScrollListener(this);
	}

	/**
	 * 初始化主体容器对象
	 */
	private void initListContainer(Context paramContext, AbsListView paramAbsListView) {
		this.listContainer = new FrameLayout(paramContext);
		this.listContainer.addView(paramAbsListView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Zero height with weight 1 makes the frame take the height its siblings leave in a
		// LinearLayout.
		addView(this.listContainer, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0F));
	}

	/**
	 * 设置滚动监听器
	 */
	public final void setScrollListener(AbsListView.OnScrollListener paramOnScrollListener) {
		this.scrollListener = paramOnScrollListener;
	}

	/**
	 * 
	 * 设置最后一项可见时的监听器
	 */
	public final void setLastItemVisibleListener(PullToRefreshBase$OnLastItemVisibleListener paramOnLastItemVisibleListener) {
		this.lastItemVisibleListener = paramOnLastItemVisibleListener;
	}

	/**
	 * 
	 * 列表是否已滚动到顶部
	 */
	private boolean isFirstItemVisible() {
		// Example: in both modes getNumberInternalViews is 2, so a list whose count is 2 or less
		// holds no real items and counts as being at the top.
		if (((AbsListView) this.refreshableView).getCount() <= getNumberInternalViews()) {
			return true;
		}
		if (((AbsListView) this.refreshableView).getFirstVisiblePosition() == 0) {
			View localView = ((AbsListView) this.refreshableView).getChildAt(0);
			if (localView != null)
				return localView.getTop() >= ((AbsListView) this.refreshableView).getTop();
		}
		return false;
	}

	/**
	 * 
	 * 列表是否已滚动到底部
	 */
	private boolean isLastItemVisible() {
		int count = ((AbsListView) this.refreshableView).getCount();
		int lastVisiblePosition = ((AbsListView) this.refreshableView).getLastVisiblePosition();
		if (count <= getNumberInternalViews())
			return true;
		if (lastVisiblePosition == count - 1) {
			// Converts the adapter position to a child index: first visible 10 and last 15 give
			// child 5.
			int childIndex = lastVisiblePosition - ((AbsListView) this.refreshableView).getFirstVisiblePosition();
			View localView = ((AbsListView) this.refreshableView).getChildAt(childIndex);
			if (localView != null)
				return localView.getBottom() <= ((AbsListView) this.refreshableView).getBottom();
		}
		return false;
	}

	/**
	 * 头部与底部加载视图的数量
	 */
	private int getNumberInternalViews() {
		return getNumberInternalHeaderViews() + getNumberInternalFooterViews();
	}

	/**
	 * 
	 * 将可刷新视图放入主体容器
	 */
	@Override
	protected final void addRefreshableView(Context paramContext, View view) {
		AbsListView localAbsListView = (AbsListView) view;
		this.listContainer = new FrameLayout(paramContext);
		this.listContainer.addView(localAbsListView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		addView(this.listContainer, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0F));
	}

	/**
	 * 
	 * 设置列表的空视图
	 */
	public final void setEmptyView(View paramView) {
		// Any previous empty view is removed from the frame first; passing null only clears it.
		if (this.emptyView != null)
			this.listContainer.removeView(this.emptyView);
		if (paramView != null) {
			paramView.setClickable(true);
			ViewParent localViewParent = paramView.getParent();
			// A view can have only one parent, so it is detached before being added over the list
			// at full size. Making it clickable keeps touches on it from reaching the list below.
			if ((localViewParent != null) && ((localViewParent instanceof ViewGroup)))
				((ViewGroup) localViewParent).removeView(paramView);
			this.listContainer.addView(paramView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			// Lists implementing EmptyViewMethodAccessor take the view through
			// setEmptyViewInternal. Others use AbsListView.setEmptyView, which switches between
			// the list and the empty view depending on whether the adapter is empty.
			if ((this.refreshableView instanceof EmptyViewMethodAccessor)) {
				((EmptyViewMethodAccessor) this.refreshableView).setEmptyViewInternal(paramView);
			} else {
				((AbsListView) this.refreshableView).setEmptyView(paramView);
			}
		}
		this.emptyView = paramView;
	}

	/**
	 * Subclasses override these two with the number of loading rows they put in the list.
	 */
	protected int getNumberInternalHeaderViews() {
		return 0;
	}

	protected int getNumberInternalFooterViews() {
		return 0;
	}

	@Override
	protected final boolean isReadyForPullStart() {
		// Same test as isFirstItemVisible.
		if (((AbsListView) this.refreshableView).getCount() <= getNumberInternalViews()) {
			return true;
		}
		if (((AbsListView) this.refreshableView).getFirstVisiblePosition() == 0) {
			View localView = ((AbsListView) this.refreshableView).getChildAt(0);
			if (localView != null)
				return localView.getTop() >= ((AbsListView) this.refreshableView).getTop();
		}
		return false;
	}

	@Override
	protected final boolean isReadyForPullEnd() {
		// Same test as isLastItemVisible.
		int count = ((AbsListView) this.refreshableView).getCount();
		int lastVisiblePosition = ((AbsListView) this.refreshableView).getLastVisiblePosition();
		if (count <= getNumberInternalViews())
			return true;
		if (lastVisiblePosition == count - 1) {
			int childIndex = lastVisiblePosition - ((AbsListView) this.refreshableView).getFirstVisiblePosition();
			View localView = ((AbsListView) this.refreshableView).getChildAt(childIndex);
			if (localView != null)
				return localView.getBottom() <= ((AbsListView) this.refreshableView).getBottom();
		}
		return false;
	}

	@Override
	public abstract ContextMenu.ContextMenuInfo getContextMenuInfo();

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first 5, with 5 visible and a total of 10, fires the callback. Later events
		// fire it again only after the first visible position changes, so staying at the end does
		// not repeat it.
		if ((this.lastItemVisibleListener != null) && (visibleItemCount > 0) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != this.lastSavedFirstVisibleItem)) {
			this.lastSavedFirstVisibleItem = firstVisibleItem;
			this.lastItemVisibleListener.onLastItemVisible();
		}
		if (this.scrollListener != null)
			this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (this.scrollListener != null)
			this.scrollListener.onScrollStateChanged(view, scrollState);
	}

}
