/*
 * Bridges LoginedSideHeadEvent to MainActivity.refreshSideHead. That method refreshes the side
 * list and then makes the panel and its mask visible.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class SideHeadEventSubscriber implements EventSubscriber{

	final MainActivity activity;

	SideHeadEventSubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * The event carries no data. Its arrival alone triggers refreshSideHead.
	 */
	public void handleSideHeadEvent(LoginedSideHeadEvent loginedSideHeadEvent){
		activity.refreshSideHead();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginedSideHeadEvent loginedSideHeadEvent){
		handleSideHeadEvent(loginedSideHeadEvent);
	}
}
