/*
 * Passes each unbind-card response to SettingActivity.handleUnbindResult on the main thread, with
 * no filtering by request url.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.ui.event.EventSubscriber;

class SettingResultCallback implements EventSubscriber {
    final SettingActivity activity;

    SettingResultCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void handleUnBindResult(UnBindCardResponse event) {
    	activity.handleUnbindResult(event);
    }

    public void onEventMainThread(UnBindCardResponse event) {
    	handleUnBindResult(event);
    }
}
