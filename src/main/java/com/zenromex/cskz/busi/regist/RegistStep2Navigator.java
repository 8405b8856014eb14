/*
 * Opens RegistStep2Activity when a PhoneNumIntentBuilder event arrives, using that builder as the
 * ActivityNavigator that performs the launch.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 打开 RegistStep2Activity
 * */
class RegistStep2Navigator implements EventSubscriber{

	public void navigate(ActivityNavigator navigator){
		navigator.launch(RegistStep2Activity.class);
	}
	
	public final void onEvent(PhoneNumIntentBuilder builder) {
		navigate(builder);
	}
}
