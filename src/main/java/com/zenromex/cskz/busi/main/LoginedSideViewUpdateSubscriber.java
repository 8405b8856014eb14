/*
 * Event-bus subscriber that passes every NotifyLoginedSideViewUpdateMsg straight to the side head
 * view's refreshAccount, with no filtering, so the account section refreshes whenever such a
 * message is posted.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class LoginedSideViewUpdateSubscriber implements EventSubscriber{

	final LoginedSideHeadView owner;

	LoginedSideViewUpdateSubscriber(LoginedSideHeadView owner){
		this.owner=owner;
	}

	public void handleSideViewUpdate(NotifyLoginedSideViewUpdateMsg updateEvent){
		this.owner.refreshAccount(updateEvent);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(NotifyLoginedSideViewUpdateMsg loginedSideViewUpdateMsg){
		handleSideViewUpdate(loginedSideViewUpdateMsg);
	}
}
