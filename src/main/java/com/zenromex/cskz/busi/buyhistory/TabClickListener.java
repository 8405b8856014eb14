/*
 * Updates the tab highlight for the tapped view's id first, then passes the same id to the
 * callback when one is set.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabBarView owner;

	TabClickListener(final TabBarView _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View v) {
		// 选中当前的tab
		owner.selectTab(v.getId());

		// 响应event
		if (owner.callback != null) {
			owner.callback.onTabSelected(v.getId());
		}
	}
}
