/*
 * Callbacks PullListView fires when a pull-down refresh or a load-more starts.
 */
package com.zenromex.cskz.busi.view.pulllist;

public interface PullListener {
	public abstract void onRefresh();

	public abstract void onLoadMore();
}
