/*
 * Receives logout events on the main thread and takes no action on them.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.ui.event.EventSubscriber;

class IgnoredEventCallback implements EventSubscriber {
    final SettingActivity activity;

    IgnoredEventCallback(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: the event is consumed with no effect on the activity.
     */
    public void handleEvent(LogoutBody event) {
    }

    public void onEventMainThread(LogoutBody event) {
        handleEvent(event);
    }
}
