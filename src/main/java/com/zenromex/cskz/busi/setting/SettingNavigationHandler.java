/*
 * Receives PlainIntent events and uses them to launch SettingActivity from whichever activity the
 * navigator was created with.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SettingNavigationHandler implements EventSubscriber {
    public void openSettingActivity(ActivityNavigator navigator) {
        navigator.launch(SettingActivity.class);
    }

    public final void onEvent(PlainIntent event) {
        openSettingActivity(event);
    }
}
