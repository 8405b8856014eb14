/*
 * Bus subscriber that opens TixianActivity through the ActivityNavigator passed in whenever a
 * TixianLauncher event arrives.
 */
package com.zenromex.cskz.busi.tixian;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class TixianNavigationListener implements EventSubscriber {
	public void navigateTo(ActivityNavigator navigator) {
		navigator.launch(TixianActivity.class);
	}
	
	public final void onEvent(TixianLauncher navigator) {
		this.navigateTo((ActivityNavigator)navigator);
	}
}
