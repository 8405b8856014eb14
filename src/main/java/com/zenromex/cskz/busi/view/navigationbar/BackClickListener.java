/*
 * Click handler for the navigation bar's back icon that closes the Activity hosting the bar.
 */
package com.zenromex.cskz.busi.view.navigationbar;

import android.app.Activity;
import android.view.View;

/**
 * 回退事件捕捉类，只有onclick一个回调方法，直接结束当前Activity
 * 
 * 
 */
class BackClickListener implements View.OnClickListener {

	final NavigationBar navigationBar;

	BackClickListener(NavigationBar navigationBar) {
		this.navigationBar = navigationBar;
	}

	@Override
	public void onClick(View v) {
		// The cast requires the bar to have been created with an Activity as its context; any
		// other Context makes this click throw ClassCastException.
		Activity ac = (Activity) navigationBar.getContext();

		ac.finish();
	}

}
