package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class XEventSubscriber implements EventSubscriber{

	final MainActivity activity;

	XEventSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * The event carries no data. Its arrival alone triggers refreshSideHead.
	 */
	public void handleXEvent(LoginedSideHeadEvent loginedSideHeadEvent){
		activity.refreshSideHead();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginedSideHeadEvent loginedSideHeadEvent){
		handleXEvent(loginedSideHeadEvent);
	}
}
