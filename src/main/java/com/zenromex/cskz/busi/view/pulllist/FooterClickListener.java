/*
 * Routes a tap on the list footer into PullListView.startLoadMore, the same entry point that a
 * long enough pull-up uses.
 */
package com.zenromex.cskz.busi.view.pulllist;

import android.view.View;

/**
 * 底部视图点击事件监听
 * 
 */
class FooterClickListener implements View.OnClickListener{
	final PullListView listView;
	
	FooterClickListener(PullListView listView) {
		this.listView = listView;
	}
	

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
