/*
 * Once layout has run, copies the measured height of the header content into
 * PullListView.headerHeight, the pull distance needed for refresh, then removes itself from the
 * list's tree observer.
 */
package com.zenromex.cskz.busi.view.pulllist;

import android.view.ViewTreeObserver;

/**
 * 得到HeaderView布局出来后的高度
 * 
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PullListView listView;

	HeaderLayoutListener(PullListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		this.listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
