/*
 * Bus subscriber that answers an AboutUsAction event by asking that action to launch
 * AboutUsActivity.
 */
package com.zenromex.cskz.busi.aboutus;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class AboutUsNavigator implements EventSubscriber {

	public void launch(ActivityNavigator action) {
		action.launch(AboutUsActivity.class);
	}

	public final void onEvent(AboutUsAction action) {
		launch(action);
	}
}
