/*
 * Passes each ViewArrayEvent's views to MainActivity.initMaskView. The subscriber holds the
 * activity for its whole registration, from onCreate to onDestroy.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ViewArraySubscriber implements EventSubscriber{

	final MainActivity activity;

	ViewArraySubscriber(MainActivity activity){
		this.activity=activity;
	}

	/**
	 * Hands the event's array to initMaskView as is. A null array posted in the event reaches it
	 * too.
	 */
	public void handleViewArray(ViewArrayEvent viewArrayEvent){
		activity.initMaskView(viewArrayEvent.getViews());
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ViewArrayEvent viewArrayEvent){
		handleViewArray(viewArrayEvent);
	}
}
