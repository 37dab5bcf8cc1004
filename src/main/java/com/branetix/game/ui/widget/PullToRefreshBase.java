package com.branetix.game.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branetix.R;
import com.branetix.game.ui.widget.internal.LoadingLayout;

/**
 * Vertical layout holding a hidden header, the content view from createRefreshableView and a
 * hidden footer. A vertical drag past the content's edge scrolls this layout so the header or
 * footer comes into view.
 */
public abstract class PullToRefreshBase extends LinearLayout {
	static final String LOG_TAG = "PullToRefresh";

	static final boolean DEBUG = false;

	/**
	 * Scroll distance is the finger's travel divided by this, so the layout moves half as far as
	 * the touch.
	 */
	static final float DRAG_FACTOR = 2.0f;

	// 刷新状态常量
	static final int STATE_RESET = 0;
	static final int STATE_PULL_TO_REFRESH = 1;
	static final int STATE_RELEASE_TO_REFRESH = 2;
	static final int STATE_REFRESHING = 3;

	// 拉动模式常量
	public static final int MODE_PULL_FROM_START = 1;
	public static final int MODE_PULL_FROM_END = 2;
	public static final int MODE_BOTH = 3;

	// 基础控件声明
	View refreshableView;
	private LoadingLayout headerLayout;
	private LoadingLayout footerLayout;
	private int touchSlop;// 滚动的最小距离

	// 上一次滚动的y轴坐标
	private float lastMotionY;
	// 滚动起始的x轴坐标
	private float initialMotionX;
	// 滚动起始的y轴坐标
	private float initialMotionY;
	private final Handler handler = new Handler();// 回调
	private SmoothScroller currentSmoothScroller;

	// 控件状态标志
	private boolean pulling = false;// 是否正在拉动
	private boolean pullEnabled = true;// 是否可拉动
	private boolean scrollingWhileRefreshingEnabled = true;

	// 刷新加载回调
	private PullToRefreshBase$OnRefreshListener refreshListener;
	private PullToRefreshBase$OnRefreshListener2 refreshListener2;

	/**
	 * STATE_RESET until a pull passes headerHeight, then STATE_PULL_TO_REFRESH; releasing there
	 * moves to STATE_REFRESHING.
	 */
	private int state = STATE_RESET;
	private int mode = MODE_PULL_FROM_START;// 拉动模式
	/**
	 * Side of the pull in progress. In MODE_BOTH it stays 0 until the first pull chooses a side.
	 */
	private int currentMode;
	private int headerHeight;

    /**
     * 创建并实例化一个PullToRefresh控件
     *
     * @param context
     */
	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}
    /**
     * 创建并实例化一个PullToRefresh控件，同时指定控件的拉动模式为mode
     *
     * @param context
     * @param mode
     * 		下拉刷新View的模式
     */
	public PullToRefreshBase(Context context, int mode) {
		super(context);
		this.mode = mode;
		init(context, null);
	}

    /**
     * 创建并实例化一个PullToRefresh控件， 控件的具体属性由attrs定义
     *
     * @param context
     * @param attrs
     * 		定义PullToRefresh控件属性的一系列键值对集合
     */
	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

    /**
     * 控件初始化方法，由构造方法调用
     * @param context
     * @param attrs
     * 		定义PullToRefresh控件属性的一系列键值对集合
     */
	private void init(Context context, AttributeSet attrs) {

		setOrientation(LinearLayout.VERTICAL);
		// Minimum vertical travel before a move is taken as a pull.
		touchSlop = ViewConfiguration.getTouchSlop();

        // 从定义PullToRefresh控件属性的一系列键值对集合中获取键值
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.YjPullToRefresh);
		
		if (array.hasValue(R.styleable.YjPullToRefresh_ptrMode)) {
			mode = array.getInteger(R.styleable.YjPullToRefresh_ptrMode, MODE_PULL_FROM_START);
		}

		// 创建可刷新的内容视图并添加到布局中
		refreshableView = createRefreshableView(context, attrs);
		// Content is added first so the header can be inserted in front of it at index 0.
		addRefreshableView(context, refreshableView);

		String pullLabel = context.getString(R.string.yj_pull_to_refresh_pull_label);
		String refreshingLabel = context.getString(R.string.yj_pull_to_refresh_refreshing_label);
		String releaseLabel = context.getString(R.string.yj_pull_to_refresh_release_label);

		if (mode == MODE_PULL_FROM_START || mode == MODE_BOTH) {
			headerLayout = new LoadingLayout(context, releaseLabel, pullLabel, refreshingLabel, array);
			// Index 0 puts the header above the content; the footer is appended below it.
			addView(headerLayout, 0, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			// Measured now, before any layout pass, because its height is needed for the negative
			// padding set below.
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
		}

		if (mode == MODE_PULL_FROM_END || mode == MODE_BOTH) {
			footerLayout = new LoadingLayout(context, releaseLabel, pullLabel, refreshingLabel, array);
			addView(footerLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			measureView(footerLayout);
			headerHeight = footerLayout.getMeasuredHeight();
		}

        // 设置背景属性
		if (array.hasValue(R.styleable.YjPullToRefresh_ptrHeaderBackground)) {
			int background = array.getResourceId(R.styleable.YjPullToRefresh_ptrHeaderBackground, -1);
			setBackgroundResource(background);
		}

		if (array.hasValue(R.styleable.YjPullToRefresh_ptrAdapterViewBackground)) {
			int background = array.getResourceId(R.styleable.YjPullToRefresh_ptrAdapterViewBackground, -1);
			refreshableView.setBackgroundResource(background);
		}

		// Recycled only after both LoadingLayouts have been built from it.
		array.recycle();

		// Negative padding pushes the header or footer outside the visible bounds. For example,
		// headerHeight 60 in MODE_PULL_FROM_START gives top padding -60, which hides the header
		// until the view is scrolled to -60.
		switch (mode) {
		case MODE_PULL_FROM_END:
			setPadding(0, 0, 0, -headerHeight);
			break;
		case MODE_BOTH:
			setPadding(0, -headerHeight, 0, -headerHeight);
			break;
		case MODE_PULL_FROM_START:
		default:
			setPadding(0, -headerHeight, 0, 0);
			break;
		}

		// MODE_BOTH leaves currentMode unset here; onInterceptTouchEvent picks the side once a
		// pull starts.
		if (mode != MODE_BOTH) {
			currentMode = mode;
		}
	}

	/**
	 * Set the Refreshing Listener
	 * 
	 * @param l
	 *            - Listener to be used when the Pull to Refresh is refreshing
	 */
	public final void setOnRefreshListener(PullToRefreshBase$OnRefreshListener l) {
		refreshListener = l;
	}

	/**
	 * Set the Refreshing Listener that is told the direction of the pull
	 * 
	 * @param listener
	 */
	private void setOnRefreshListener2(PullToRefreshBase$OnRefreshListener2 listener) {
		refreshListener2 = listener;
	}

	/**
	 * Set the Pull Label on the header and footer.
	 * 
	 * @param pullLabel
	 */
	public void setPullLabel(String pullLabel) {
		if (null != headerLayout) {
			headerLayout.setPullLabel(pullLabel);
		}
		if (null != footerLayout) {
			footerLayout.setPullLabel(pullLabel);
		}
	}

	/**
	 * Set the Release Label on the header and footer.
	 * 
	 * @param releaseLabel
	 */
	public void setReleaseLabel(String releaseLabel) {
		if (null != headerLayout) {
			headerLayout.setReleaseLabel(releaseLabel);
		}
		if (null != footerLayout) {
			footerLayout.setReleaseLabel(releaseLabel);
		}
	}

	/**
	 * Set the Refreshing Label on the header and footer.
	 * 
	 * @param refreshingLabel
	 */
	public void setRefreshingLabel(String refreshingLabel) {
		if (null != headerLayout) {
			headerLayout.setRefreshingLabel(refreshingLabel);
		}
		if (null != footerLayout) {
			footerLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	public final View getRefreshableView() {
		return refreshableView;
	}

	private View getRefreshableViewInternal() {
		return refreshableView;
	}

	/**
	 * Get the current Mode of this layout.
	 * 
	 * <p>
	 * The mode changes when the User starts to scroll in the opposite direction
	 * (only if mode is set to {@link #MODE_BOTH}).
	 * </p>
	 * 
	 * @return MODE_PULL_FROM_START if the user is currently overscrolling past
	 *         the start, MODE_PULL_FROM_END if the user if overscrolling past
	 *         the end.
	 */
	public final int getCurrentMode() {
		return currentMode;
	}

	/**
	 * Get the Mode that this Pull-to-Refresh is set to.
	 * 
	 * @return mode - the current mode.
	 */
	public final int getMode() {
		return mode;
	}

	/**
	 * 控制是否可以拉动
	 */
	private void setPullEnabled(boolean enabled) {
		pullEnabled = enabled;
	}

	/**
	 * 是否可以拉动
	 */
	private boolean isPullEnabled() {
		return pullEnabled;
	}

	/**
	 * Returns whether the widget has disabled scrolling on refresh.
	 * 
	 * @return false - if the widget is set to disable scrolling on refresh.
	 */
	private boolean isScrollingWhileRefreshingEnabled() {
		return scrollingWhileRefreshingEnabled;
	}

	/**
	 * 是否处于刷新状态
	 * @return
	 */
	private boolean isRefreshing() {
		return state == STATE_RELEASE_TO_REFRESH || state == STATE_REFRESHING;
	}

	/**
	 * 当前拉动方向不是从底部拉动时为true
	 * 
	 * @return
	 */
	private boolean isNotPullingFromEnd() {
		return currentMode != MODE_PULL_FROM_END;
	}

	/**
	 * 根据当前刷新状态设置控件位置
	 * @return
	 */
	private boolean scrollAndUpdateState() {
		// Maps the drag since the pull began to a scroll position and switches between STATE_RESET
		// and STATE_PULL_TO_REFRESH at headerHeight. Returns true when the state changed or the
		// scroll position moved.
		int scrollY = getScrollY();

		int newScrollValue = 0;
		switch (currentMode) {
		case MODE_PULL_FROM_END:
			// A pull from the end only scrolls up. For example, initialMotionY 500 and lastMotionY
			// 300 give max(200, 0)/2 = 100; dragging the other way clamps to 0.
			newScrollValue = Math.round(Math.max(initialMotionY - lastMotionY, 0) / DRAG_FACTOR);
			break;
		case MODE_PULL_FROM_START:
		default:
			// A pull from the start gives a negative scroll. For example, initialMotionY 300 and
			// lastMotionY 500 give min(-200, 0)/2 = -100.
			newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / DRAG_FACTOR);
			break;
		}

		scrollTo(0, newScrollValue);

		if (newScrollValue != 0) {
			// Passing headerHeight (e.g. |-61| against 60) switches the state, and dropping back
			// to 60 or less undoes it. Only the layout on the active side is told.
			if (state == STATE_RESET && headerHeight < Math.abs(newScrollValue)) {
				state = STATE_PULL_TO_REFRESH;
				switch (currentMode) {
				case MODE_PULL_FROM_END:
					footerLayout.releaseToRefresh();
					break;
				case MODE_PULL_FROM_START:
					headerLayout.releaseToRefresh();
					break;
				}
				return true;
			}

			else if (state == STATE_PULL_TO_REFRESH && headerHeight >= Math.abs(newScrollValue)) {
				state = STATE_RESET;
				switch (currentMode) {
				case MODE_PULL_FROM_END:
					footerLayout.pullToRefresh();
					break;
				case MODE_PULL_FROM_START:
					headerLayout.pullToRefresh();
					break;
				}
				return true;
			}
		}

		// With no state change, this reports whether the scroll position actually moved.
		return scrollY != newScrollValue;
	}

	/**
	 * 根据拉动模式判断当前是否可以开始拉动
	 * 
	 * @return true if the Widget is currently in a position where it can be
	 *         pulled.
	 */
	private boolean isReadyToPull() {
		// An unknown mode never allows a pull.
		switch (mode) {
		case MODE_PULL_FROM_START:
			return isReadyForPullStart();
		case MODE_PULL_FROM_END:
			return isReadyForPullEnd();
		case MODE_BOTH:
			return isReadyForPullEnd() || isReadyForPullStart();
		}
		return false;
	}

	/**
	 * Switches the UI into the {@link #STATE_REFRESHING} state.
	 * 
	 * @param doScroll
	 *            - Whether the UI should scroll for this event.
	 */
	protected void setRefreshing(boolean doScroll) {
		state = STATE_REFRESHING;

		if (null != headerLayout) {
			headerLayout.refreshing();
		}

		if (null != footerLayout) {
			footerLayout.refreshing();
		}

		if (doScroll) {
			// Keeps the header or footer fully in view while refreshing: -headerHeight shows the
			// header, +headerHeight the footer.
			smoothScrollTo(currentMode == MODE_PULL_FROM_END ? headerHeight : -headerHeight);
		}
	}

	/**
	 * Stops consuming touch events while a refresh is in progress.
	 */
	public final void disableScrollingWhileRefreshing() {
		scrollingWhileRefreshingEnabled = false;
	}

	/**
	 * Mark the current Refresh as complete. Will Reset the UI and hide the
	 * Refreshing View
	 */
	public final void onRefreshComplete() {
		if (state != STATE_RESET) {
			reset();
		}
	}

	public final void startRefreshing() {
		setRefreshing();
	}

	/**
	 * 如果当前不在刷新中，则进入刷新状态
	 */
	public final void setRefreshing() {
		if (!isRefreshing()) {
			setRefreshing(true);
			state = STATE_REFRESHING;
		}
	}

	/**
	 * Helper method which just calls scrollTo() in the correct scrolling
	 * direction.
	 * 
	 * @param value
	 */
	protected final void scrollToY(int value) {
		scrollTo(0, value);
	}

	/**
	 * Smooth Scroll to position.
	 * 
	 * @param scrollValue
	 *            - Position to scroll to
	 */
	protected final void smoothScrollTo(int scrollValue) {
		if (null != currentSmoothScroller) {
			currentSmoothScroller.stop();
		}

		// Any running scroller is stopped first so two never drive the scroll at once. None is
		// started when the view is already at the target.
		if (getScrollY() != scrollValue) {
			currentSmoothScroller = new SmoothScroller(this, handler, getScrollY(), scrollValue);
			handler.post(currentSmoothScroller);
		}
	}

	protected final int getState() {
		return state;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {

		if (!pullEnabled) {// 如果外部设置禁止拉动， 则不拦截消息
			return false;
		}

		// While refreshing, every event is intercepted so the content sees no touches;
		// disableScrollingWhileRefreshing turns this off.
		if (isRefreshing() && scrollingWhileRefreshingEnabled) {
			return true;
		}

		final int action = event.getAction();

		// 已经在拉动中，继续拦截
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL && pulling) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			pulling = false;
			break;

		case MotionEvent.ACTION_DOWN:
			if (isReadyToPull()) {
				// The origin is recorded only when the content sits at a pullable edge.
				lastMotionY = initialMotionY = event.getY();
				initialMotionX = event.getX();
				pulling = false;
			}
			break;

		case MotionEvent.ACTION_MOVE: {
			if (isReadyToPull()) {
				final float currentX = event.getX(), currentY = event.getY();
				final float movingYdiff = currentY - lastMotionY;
				float xDiff = Math.abs(currentX - initialMotionX);
				float yDiff = Math.abs(movingYdiff);
				
				// 如果y轴滑动距离超过最小距离，并且Y轴滑动距离大于X轴滑动距离，就可以下拉或上拉了
				if (yDiff > touchSlop && yDiff > xDiff) {
					// A downward move (positive diff) pulls from the start, an upward one from the
					// end. In MODE_BOTH the side chosen here becomes currentMode for the rest of
					// the pull.
					if ((mode == MODE_PULL_FROM_START || mode == MODE_BOTH) && movingYdiff >= 0.0001f && isReadyForPullStart()) {
						lastMotionY = currentY;
						pulling = true;

						if (mode == MODE_BOTH) {
							currentMode = MODE_PULL_FROM_START;
						}
					} else if ((mode == MODE_PULL_FROM_END || mode == MODE_BOTH) && movingYdiff <= 0.0001f && isReadyForPullEnd()) {
						lastMotionY = currentY;
						pulling = true;

						if (mode == MODE_BOTH) {
							currentMode = MODE_PULL_FROM_END;
						}
					}
				}
			}
			
			break;
		}
		}

		return pulling;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		if (!pullEnabled) {
			return false;
		}

		if (isRefreshing() && scrollingWhileRefreshingEnabled) {
			return true;
		}

		// A DOWN that touches a screen edge is left to other views.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			if (pulling) {
				pulling = false;

				// Releasing past the threshold starts a refresh. refreshListener is used when it
				// is set; refreshListener2 is used only otherwise and is told the side through
				// currentMode.
				if (state == STATE_PULL_TO_REFRESH) {
					if (refreshListener != null) {
						setRefreshing(true);
						refreshListener.onRefresh();
						return true;
					}

					if (refreshListener2 != null) {
						setRefreshing(true);
						if (currentMode == MODE_PULL_FROM_START) {
							refreshListener2.onPullDownToRefresh();
						} else if (currentMode == MODE_PULL_FROM_END) {
							refreshListener2.onPullUpToRefresh();
						}
						return true;
					}
					return true;
				}

				// Not pulled far enough, scroll back to the start
				smoothScrollTo(0);
				return true;
			}
			break;
		}

		case MotionEvent.ACTION_DOWN: {
			if (isReadyToPull()) {
				// Returning true claims the gesture so later moves reach this view; pulling itself
				// is only set by onInterceptTouchEvent.
				lastMotionY = initialMotionY = event.getY();
				return true;
			}
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			if (pulling) {
				lastMotionY = event.getY();
				scrollAndUpdateState();
				return true;
			}
			break;
		}
		}

		return false;
	}

	/**
	 * Clears the gesture and both loading layouts, then animates back to scroll 0.
	 */
	protected void reset() {
		state = STATE_RESET;
		pulling = false;

		if (null != headerLayout) {
			headerLayout.reset();
		}

		if (null != footerLayout) {
			footerLayout.reset();
		}

		smoothScrollTo(0);
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * 是否准备好下拉刷新
	 * 
	 * @return
	 */
	protected abstract boolean isReadyForPullStart();
	/**
	 * 是否准备好上拉刷新
	 * 
	 * @return
	 */
	protected abstract boolean isReadyForPullEnd();

	protected void addRefreshableView(Context context, View refreshableView) {
		// Zero height with weight 1 lets the content take all the space left by the header and
		// footer.
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f));
	}

	protected final LoadingLayout getFooterLayout() {
		return footerLayout;
	}

	protected final LoadingLayout getHeaderLayout() {
		return headerLayout;
	}

	protected final int getHeaderHeight() {
		return headerHeight;
	}

	@Override
	public void setLongClickable(boolean longClickable) {
		// Long clicks are routed to the content view rather than to this layout.
		refreshableView.setLongClickable(longClickable);
	}

	/**
	 * Measures a view that has not been laid out so its natural height is known in advance. A view
	 * with no layout params is treated as full width and wrap height.
	 */
	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A fixed positive height is measured exactly; wrap or fill heights are measured without a
		// limit.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

}
