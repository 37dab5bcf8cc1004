/*
 * Click callback type for the top bar's image buttons.
 */
package com.branetix.game.ui.widget;

import android.view.View;

public interface TopBarView$OnButtonClickListener extends View.OnClickListener {
		@Override
		public void onClick(View v);
	}
