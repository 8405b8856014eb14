/*
 * Bus subscriber that forwards each WithdrawResponse to the withdrawal activity it was built with;
 * that activity registers it in onCreate and unregisters it in onDestroy.
 */
package com.zenromex.cskz.busi.tixian;

import com.zenromex.cskz.ui.event.EventSubscriber;

class WithdrawResultListener implements EventSubscriber {
	final TixianActivity activity;
	
	WithdrawResultListener(TixianActivity activity) {
		this.activity = activity;
	}
	
	public void deliverResult(final WithdrawResponse response) {
		activity.handleWithdrawResult(response);
	}
	
	public void onEventMainThread(WithdrawResponse response) {
		this.deliverResult(response);
	}
}
