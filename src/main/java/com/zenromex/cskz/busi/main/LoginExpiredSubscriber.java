/*
 * Turns each LoginExpiredMessage into a non-cancelable notice dialog on MainActivity. The
 * DIALOG_NOTICE code sends MainActivity.handleRequestCode to refreshSideList, which shows the
 * logged-out or logged-in side panel again.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.message.LoginExpiredMessage;
import com.zenromex.cskz.ui.event.EventSubscriber;

class LoginExpiredSubscriber implements EventSubscriber{

	final MainActivity activity;

	LoginExpiredSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * The message is not read. Both texts come from resources, with the same dialog id that
	 * AccountBlockedSubscriber uses.
	 */
	public void handleLoginExpired(LoginExpiredMessage message){
		activity.showNoticeDialog(activity.getString(R.string.network_update_version),
				activity.getString(R.string.do_not_buy_now),
				false,
				MainActivity.DIALOG_NOTICE);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginExpiredMessage message){
		handleLoginExpired(message);
	}
}
