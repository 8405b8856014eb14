package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class YEventSubscriber implements EventSubscriber{

	final MainActivity activity;

	YEventSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * The event has no payload. Any LoginedSideRefreshEvent causes a side list refresh.
	 */
	public void handleYEvent(LoginedSideRefreshEvent loginedSideRefreshEvent){
		activity.refreshSideList();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginedSideRefreshEvent loginedSideRefreshEvent){
		handleYEvent(loginedSideRefreshEvent);
	}
}
