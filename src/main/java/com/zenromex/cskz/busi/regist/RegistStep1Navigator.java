/*
 * Opens RegistStep1Activity when a SimpleIntentBuilder event arrives, with that builder acting as
 * the ActivityNavigator that performs the launch.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 打开 RegistStep1Activity
 * */
class RegistStep1Navigator implements EventSubscriber{

	public void navigate(ActivityNavigator navigator){
		navigator.launch(RegistStep1Activity.class);
	}
	
	public final void onEvent(SimpleIntentBuilder builder) {
		navigate(builder);
	}
}
