/*
 * Receives ActionIntent events and launches VerifyVcForModifyPwdActivity, so the action code added
 * as KEY_ACTION reaches that screen.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class VerifyVcNavigationHandler implements EventSubscriber {
    public void navigate(ActivityNavigator navigator) {
        navigator.launch(VerifyVcForModifyPwdActivity.class);
    }

    public final void onEvent(ActionIntent event) {
        navigate(event);
    }
}
