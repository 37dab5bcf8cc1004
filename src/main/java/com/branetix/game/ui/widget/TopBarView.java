/*
 * Top bar built in code from layout attributes: an optional left image button, a white title and
 * an optional right image button, placed in a RelativeLayout. The constructor reads every
 * attribute first and recycles the TypedArray. It then creates the three children with fixed ids
 * and adds them with position rules. Last, it hides the children marked not visible. Where the
 * title sits depends on titleLayout: 0 puts it right of the left button, and 1 centers it in the
 * bar.
 */
package com.branetix.game.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetix.R;

public class TopBarView extends RelativeLayout {
	private static final String TAG = TopBarView.class.getSimpleName();

	private boolean leftVisible;
	private int leftIconRes;
	private boolean titleVisible;
	private String title;
	private int titleTextSize;
	// 标题紧靠左侧按钮显示0，居中显示1
	private int titleLayout;
	private boolean rightVisible;
	private int rightIconRes;

	private ImageButton leftButton;
	private TextView titleView;
	private ImageButton rightButton;

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.YJTopBarView, 0, 0);

		try {
			// 是否展示左边按钮及其图标
			leftVisible = array.getBoolean(R.styleable.YJTopBarView_leftVisible, false);
			leftIconRes = array.getResourceId(R.styleable.YJTopBarView_leftIcon, 0);
			// 是否展示标题及其字体大小
			titleVisible = array.getBoolean(R.styleable.YJTopBarView_titleVisible, true);
			title = array.getString(R.styleable.YJTopBarView_title);
			// The default of 14 is returned unchanged, so it means raw pixels. The size is later
			// applied in pixel units, so a dp or sp attribute is not scaled a second time.
			titleTextSize = array.getDimensionPixelSize(R.styleable.YJTopBarView_titleSize, 14);
			// Any value other than 0 or 1 adds no horizontal rule, which leaves the title at the
			// left edge of the bar.
			titleLayout = array.getInteger(R.styleable.YJTopBarView_titleLayout, 1);
			// 是否展示右边按钮及其图标
			rightVisible = array.getBoolean(R.styleable.YJTopBarView_rightVisible, false);
			rightIconRes = array.getResourceId(R.styleable.YJTopBarView_rightIcon, 0);
		} finally {
			// Runs in finally, so the TypedArray is recycled even if reading an attribute throws.
			array.recycle();
		}

		// 将配置应用到各组件
		leftButton = new ImageButton(context);
		leftButton.setId(1000);// 固定id，供标题的RIGHT_OF规则引用
		leftButton.setBackgroundResource(R.drawable.yj_top_btn_bg_selector);
		leftButton.setImageResource(leftIconRes);

		titleView = new TextView(context);
		titleView.setId(1001);
		titleView.setTextColor(android.graphics.Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

		rightButton = new ImageButton(context);
		rightButton.setId(1002);
		rightButton.setBackgroundResource(R.drawable.yj_top_btn_bg_selector);
		rightButton.setImageResource(rightIconRes);

		// 将左侧按钮添加到父容器左侧，垂直居中
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Margins are raw pixels: 2 on each outer side and 0 on the side facing the title.
		params.setMargins(2, 2, 0, 2);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(CENTER_VERTICAL, TRUE);
		this.addView(leftButton, params);

		// title相关控件按titleLayout放置
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switch (titleLayout) {
		case 0:
			params1.addRule(RIGHT_OF, 1000);
			params1.setMargins(3, 0, 0, 0);
			break;
		case 1:
			params1.addRule(CENTER_IN_PARENT);
			break;
		default:
			break;
		}
		// Added whatever titleLayout is, so the title stays vertically centered even in the
		// default case.
		params1.addRule(CENTER_VERTICAL, TRUE);
		this.addView(titleView, params1);

		// 右侧按钮
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(ALIGN_PARENT_RIGHT);
		params2.addRule(CENTER_VERTICAL, TRUE);
		params2.setMargins(0, 2, 2, 2);

		this.addView(rightButton, params2);

		// A missing title attribute gives null, which the TextView shows as empty text.
		titleView.setText(title);

		// Hidden children use GONE rather than INVISIBLE, so they take no space in the bar.
		if (!leftVisible) {
			leftButton.setVisibility(View.GONE);
		}
		if (!titleVisible) {
			titleView.setVisibility(View.GONE);
		}
		if (!rightVisible) {
			rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 创建并添加左右按钮和标题
	 * 
	 * @param context
	 */
	private void setupViews(Context context) {
		// 将配置应用到各组件
		leftButton = new ImageButton(context);
		leftButton.setId(1000);// 固定id，供标题的RIGHT_OF规则引用
		leftButton.setBackgroundResource(R.drawable.yj_top_btn_bg_selector);
		leftButton.setImageResource(leftIconRes);

		titleView = new TextView(context);
		titleView.setId(1001);
		titleView.setTextColor(android.graphics.Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

		rightButton = new ImageButton(context);
		rightButton.setId(1002);
		rightButton.setBackgroundResource(R.drawable.yj_top_btn_bg_selector);
		rightButton.setImageResource(rightIconRes);

		// 将左侧按钮添加到父容器左侧，垂直居中
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.setMargins(2, 2, 0, 2);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(CENTER_VERTICAL, TRUE);
		this.addView(leftButton, params);

		// title相关控件按titleLayout放置
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switch (titleLayout) {
		case 0:
			params1.addRule(RIGHT_OF, 1000);
			params1.setMargins(3, 0, 0, 0);
			break;
		case 1:
			params1.addRule(CENTER_IN_PARENT);
			break;
		default:
			break;
		}
		params1.addRule(CENTER_VERTICAL, TRUE);
		this.addView(titleView, params1);

		// 右侧按钮
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(ALIGN_PARENT_RIGHT);
		params2.addRule(CENTER_VERTICAL, TRUE);
		params2.setMargins(0, 2, 2, 2);

		this.addView(rightButton, params2);

		titleView.setText(title);

		if (!leftVisible) {
			leftButton.setVisibility(View.GONE);
		}
		if (!titleVisible) {
			titleView.setVisibility(View.GONE);
		}
		if (!rightVisible) {
			rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置左侧按钮事件
	 * 
	 * @param listener
	 */
	private void setLeftButtonClickListener(TopBarView$OnButtonClickListener listener) {
		// Valid only after the constructor has created the button. Setting a click listener also
		// makes the button clickable.
		leftButton.setOnClickListener(listener);
	}

	/**
	 * 设置右侧按钮事件
	 * 
	 * @param listener
	 */
	private void setRightButtonClickListener(TopBarView$OnButtonClickListener listener) {
		rightButton.setOnClickListener(listener);
	}

	/**
	 * 获取右侧按钮
	 * 
	 * @return
	 */
	private View getRightButton() {
		// Returned even while hidden, so a caller can change its visibility.
		return rightButton;
	}

}
