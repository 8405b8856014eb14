package com.zenromex.cskz.busi.view.pulllist;

import android.view.View;
import android.widget.AbsListView;

/**
 * support scroll callback from surrounding view,
 * attached to PullListView.
 */
public interface PullScrollListener extends AbsListView.OnScrollListener {
	/**
	 * 在滑动过程中，会触发此方法
	 * 
	 * @param header
	 *            当前需要是显示出来的View
	 */
	public void onHeaderScrolled(View header);
}
