/*
 * ListView that works inside a NearbyListView owner. Empty-view requests from outside are passed
 * on to the owner, and the owner reaches the list's own empty-view handling through
 * setEmptyViewInternal. The owner's footer frame is attached once, just before an adapter is set.
 */
package com.branetix.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.branetix.game.ui.widget.internal.EmptyViewMethodAccessor;

final class NearbyListInnerView extends ListView implements
		EmptyViewMethodAccessor {
	final NearbyListView owner;

	public NearbyListInnerView(NearbyListView owner, Context context,
			AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public final void setEmptyViewInternal(View emptyView) {
		super.setEmptyView(emptyView);
	}

	@Override
	public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public final void setAdapter(ListAdapter adapter) {
		if (!this.owner.footerAdded && this.owner.footerFrame != null) {
			// The footer is added with no data and cannot be selected. The owner's footerAdded
			// flag stops a later setAdapter call from adding it a second time.
			super.addFooterView(this.owner.footerFrame, null, false);
			this.owner.footerAdded = true;
		}
		super.setAdapter(adapter);
	}

	@Override
	public final void setEmptyView(View emptyView) {
		this.owner.setEmptyView(emptyView);
	}

}
