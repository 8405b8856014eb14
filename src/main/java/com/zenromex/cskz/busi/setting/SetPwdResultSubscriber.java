/*
 * Bridges the event bus to SetPwdActivity: each NewPasswordResponse received through
 * onEventMainThread is passed on to the activity's handleResult. The activity registers and
 * unregisters this subscriber around its own lifetime.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.request.NewPasswordResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SetPwdResultSubscriber implements EventSubscriber {
    final SetPwdActivity activity;

    SetPwdResultSubscriber(SetPwdActivity setPwdActivity) {
        activity = setPwdActivity;
    }

    public void handleResult(NewPasswordResponse newPasswordresponse) {
        activity.handleResult(newPasswordresponse);
    }

    public void onEventMainThread(NewPasswordResponse newPasswordresponse) {
        handleResult(newPasswordresponse);
    }
}
