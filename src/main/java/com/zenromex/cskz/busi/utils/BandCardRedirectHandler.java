/*
 * Waits for the LoginResponse tagged with UserStatusUtil's simple name, then either opens
 * QuickBandCardActivity from the given activity or reports failure through the callback. It
 * unregisters itself on that first matching response, so each instance acts once and must be on
 * the EventBus before the login completes.
 */
package com.zenromex.cskz.busi.utils;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.busi.main.CskzApp;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BandCardRedirectHandler implements EventSubscriber {

    final UserStatusUtil statusUtil;

    private final Activity activity;
    private final UserStatusCallback callback;

    BandCardRedirectHandler(UserStatusUtil statusUtil, Activity activity, UserStatusCallback callback) {
        this.statusUtil = statusUtil;
        this.activity = activity;
        this.callback = callback;
    }

    public void handleEvent(LoginResponse response) {
        // Responses tagged with any other name are ignored, and the handler stays registered for
        // the next one.
        if( !UserStatusUtil.class.getSimpleName().equals(response.getRequestUrl()) )
            return;

        EventBus.getInstance().unregister(this);
        if( response.isSuccess() ) {
            activity.startActivity(new Intent(CskzApp.getInstance(), QuickBandCardActivity.class));
        } else {
            callback.onNotLoggedIn();
        }
    }

    public void onEventMainThread(LoginResponse response) {
        handleEvent(response);
    }

}
