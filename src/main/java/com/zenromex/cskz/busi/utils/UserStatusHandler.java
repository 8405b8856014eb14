/*
 * One-shot listener for the LoginResponse tagged with UserStatusUtil's simple name. On success it
 * hands the same activity and callback back to statusUtil.checkStatus; on failure it calls
 * onNotLoggedIn.
 */
package com.zenromex.cskz.busi.utils;

import android.app.Activity;

import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class UserStatusHandler implements EventSubscriber {

    final UserStatusUtil statusUtil;

    private final Activity activity;
    private final UserStatusCallback callback;

    UserStatusHandler(UserStatusUtil statusUtil, Activity activity, UserStatusCallback callback) {
        this.statusUtil = statusUtil;
        this.activity = activity;
        this.callback = callback;
    }

    public void handleEvent(LoginResponse response) {
        if(!UserStatusUtil.class.getSimpleName().equals(response.getRequestUrl()))
            return;

        // Unregistering before acting keeps this instance from handling any later matching
        // response.
        EventBus.getInstance().unregister(this);
        if(response.isSuccess()) {
            statusUtil.checkStatus(activity, callback);
        } else {
            callback.onNotLoggedIn();
        }
    }

    public void onEventMainThread(LoginResponse response) {
        handleEvent(response);
    }

}
