/*
 * Subscriber that launches MainActivity through each posted ClearTopRouteAction, which applies
 * that action's clear-top flag and close-side extra.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class RouteActionHandler implements EventSubscriber{

	public void handleRoute(ActivityNavigator clearTopRouteAction){
		clearTopRouteAction.launch(MainActivity.class);
	}

	@SuppressWarnings("unused")
	public final void onEvent(ClearTopRouteAction clearTopRouteAction){
		handleRoute(clearTopRouteAction);
	}

}
