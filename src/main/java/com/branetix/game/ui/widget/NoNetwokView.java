/*
 * Layout shown for a network failure: it inflates yj_no_network_layout into itself and keeps that
 * layout's button, so click handlers go to the button.
 */
package com.branetix.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.branetix.R;

/**
 * 游戏网络异常处理
 * 
 */

public class NoNetwokView extends LinearLayout {

	private Context context;

	private static final String TAG = NoNetwokView.class.getSimpleName();

	private Button networkButton;

	private NoNetwokView(Context context) {
		super(context);
		this.initView(context);
	}

	public NoNetwokView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View localView = layoutInflater.inflate(R.layout.yj_no_network_layout, this);
		this.networkButton = (Button) localView.findViewById(R.id.yj_btn_setnetwork);
	}

	/**
	 * 设置刷新网络
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Only the button gets the listener, not this view. The button is found in initView, which
		// each constructor calls, so it is set before this can run.
		this.networkButton.setOnClickListener(listener);
	}

}
