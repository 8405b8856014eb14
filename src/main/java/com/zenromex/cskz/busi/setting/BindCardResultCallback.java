/*
 * Handles login responses tagged with the SettingActivity request url. On success it opens the
 * quick card-binding screen, and on failure it toasts the server message.
 */
package com.zenromex.cskz.busi.setting;

import android.content.Intent;

import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BindCardResultCallback implements EventSubscriber {
    final SettingActivity activity;

    BindCardResultCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void handleResult(LoginResponse event) {
        // Responses from other screens share this event type, so only those tagged SettingActivity
        // are handled. Other responses leave the loading state and the registration untouched.
        if ("SettingActivity".equals(event.getRequestUrl())) {
            activity.dismissLoading();
            // It unregisters only after a matching response, so one tagged reply ends the
            // subscription whether it succeeded or failed.
            EventBus.getInstance().unregister(this);

            if (event.isSuccess()) {
                Intent bindCardIntent = new Intent(activity, QuickBandCardActivity.class);
                activity.startActivity(bindCardIntent);
            } else {
                activity.showToast(event.getMessage(), false);
            }
        }
    }

    public void onEventMainThread(LoginResponse event) {
        handleResult(event);
    }
}
