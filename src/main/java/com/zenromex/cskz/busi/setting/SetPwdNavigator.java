/*
 * Opens SetPwdActivity whenever a VerifyIntent is posted on the event bus, once
 * SetPwdActivity.register() has subscribed it.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SetPwdNavigator implements EventSubscriber {

    public void navigate(ActivityNavigator activitynavigator) {
        activitynavigator.launch(SetPwdActivity.class);
    }

    public final void onEvent(VerifyIntent verifyintent) {
        navigate(verifyintent);
    }
}
