/*
 * Turns each AccountBlockedMessage from the bus into a non-cancelable notice dialog on
 * MainActivity. Because the dialog code is DIALOG_NOTICE, MainActivity.handleRequestCode refreshes
 * the side list when that code is handled.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.message.AccountBlockedMessage;
import com.zenromex.cskz.ui.event.EventSubscriber;

class AccountBlockedSubscriber implements EventSubscriber{

	final MainActivity activity;

	AccountBlockedSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * Unlike LoginExpiredSubscriber, the first text comes from the event's value. The second text
	 * and the flags are the same.
	 */
	public void handleAccountBlocked(AccountBlockedMessage message){
		activity.showNoticeDialog(message.getValue(), 
					activity.getString(R.string.do_not_buy_now),
					false, 
					MainActivity.DIALOG_NOTICE);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(AccountBlockedMessage message){
		handleAccountBlocked(message);
	}
}
