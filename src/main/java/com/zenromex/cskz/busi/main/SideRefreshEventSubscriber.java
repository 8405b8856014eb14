/*
 * Bridges LoginedSideRefreshEvent to MainActivity.refreshSideList without opening the panel. That
 * method reattaches the side view for the login state and, when logged in, posts a server update
 * message.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class SideRefreshEventSubscriber implements EventSubscriber{

	final MainActivity activity;

	SideRefreshEventSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * The event has no payload. Any LoginedSideRefreshEvent causes a side list refresh.
	 */
	public void handleSideRefreshEvent(LoginedSideRefreshEvent loginedSideRefreshEvent){
		activity.refreshSideList();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginedSideRefreshEvent loginedSideRefreshEvent){
		handleSideRefreshEvent(loginedSideRefreshEvent);
	}
}
