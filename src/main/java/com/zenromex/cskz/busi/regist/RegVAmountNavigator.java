/*
 * Opens RegVAmountActivity when a BankCardIntentBuilder event arrives, using that builder as the
 * ActivityNavigator that launches it.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 打开 RegVAmountActivity
 * */
class RegVAmountNavigator implements EventSubscriber{

	public void navigate(ActivityNavigator navigator){
		navigator.launch(RegVAmountActivity.class);
	}
	
	public final void onEvent(BankCardIntentBuilder builder) {
		navigate(builder);
	}
}
