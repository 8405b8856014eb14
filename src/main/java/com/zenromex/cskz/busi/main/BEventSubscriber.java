package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.message.AccountBlockedMessage;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BEventSubscriber implements EventSubscriber{

	final MainActivity activity;

	BEventSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * Unlike AEventSubscriber, the first text comes from the event's value. The second text and
	 * the flags are the same.
	 */
	public void handleBEvent(AccountBlockedMessage message){
		activity.showNoticeDialog(message.getValue(), 
					activity.getString(R.string.do_not_buy_now),
					false, 
					MainActivity.DIALOG_NOTICE);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(AccountBlockedMessage message){
		handleBEvent(message);
	}
}
