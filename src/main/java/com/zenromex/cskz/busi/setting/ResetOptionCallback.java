/*
 * Handles bind-check responses for the settings screen. It cancels the loading UI, then on success
 * opens the change-mobile or quick rebind screen according to the request url. On failure it
 * toasts the message.
 */
package com.zenromex.cskz.busi.setting;

import android.content.Intent;

import com.zenromex.cskz.busi.bindcard.QuickReBandCardActivity;
import com.zenromex.cskz.busi.request.BindCheckResponse;
import com.zenromex.cskz.busi.login.ChangeMobileActivity;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ResetOptionCallback implements EventSubscriber {
    final SettingActivity activity;

    ResetOptionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    private void routeResult(BindCheckResponse result) {
        if (result.isSuccess()) {
            // The request url acts as a tag naming which settings item started the check. A
            // successful response carrying any other tag opens nothing.
            if (result.getRequestUrl().equals("ResetPhone")) {
                Intent resetPhoneIntent = new Intent(activity, ChangeMobileActivity.class);
                activity.startActivity(resetPhoneIntent);
            } else if(result.getRequestUrl().equals("UnBindCard")) {
                Intent rebindIntent = new Intent(activity, QuickReBandCardActivity.class);
                activity.startActivity(rebindIntent);	
            }
        } else {
            activity.showToast(result.getMessage(), false);
        }
    }

    public void handleResult(BindCheckResponse event) {
        // Cancelled before routing so the loading UI closes on success and failure alike.
        activity.getUiHelper().cancel();
        routeResult(event);
    }

    public void onEventMainThread(BindCheckResponse event) {
        handleResult(event);
    }
}
