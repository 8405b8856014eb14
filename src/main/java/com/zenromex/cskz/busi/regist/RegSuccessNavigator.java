/*
 * Opens RegSuccessActivity when an ActionIntentBuilder event arrives, using that builder as the
 * ActivityNavigator that performs the launch.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 注册成功引导
 * */
class RegSuccessNavigator implements EventSubscriber{

	public void navigate(ActivityNavigator navigator){
		navigator.launch(RegSuccessActivity.class);
	}
	
	public final void onEvent(ActionIntentBuilder builder) {
		navigate(builder);
	}
}
