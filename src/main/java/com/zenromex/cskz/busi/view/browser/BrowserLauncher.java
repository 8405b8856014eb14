/*
 * EventBus subscriber that turns each posted BrowserLaunchAction into a launch of BrowserActivity
 * through the action's own navigator.
 */
package com.zenromex.cskz.busi.view.browser;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BrowserLauncher implements EventSubscriber {

    public void startBrowserActivity(ActivityNavigator navigator) {
        navigator.launch(BrowserActivity.class);
    }

    public final void onEvent(BrowserLaunchAction action) {
        startBrowserActivity(action);
    }
}
