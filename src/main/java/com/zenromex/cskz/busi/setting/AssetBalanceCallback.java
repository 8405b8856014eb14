/*
 * Handles a balance check response on the main thread. It always dismisses loading first. A
 * successful result with no positive balance then posts an UnBindCardRequest. A positive balance
 * or a failed check shows a toast instead.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.ui.event.EventSubscriber;

class AssetBalanceCallback implements EventSubscriber {
    final SettingActivity activity;

    AssetBalanceCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void handleBalance(BalanceCheckResponse event) {
        activity.dismissLoading();

        // A null event stops after dismissing the loading indicator.
        if (event != null) {
            if (event.isSuccess()) {
                if (event.isNotPositive()) {
                	activity.setLoadingCancelable(null, false);
                	activity.postBusEvent(new UnBindCardRequest());
                } else {
                	activity.showToast("资产余额不为0", false);
                }
            } else {
                activity.showToast(event.getMessage(), false);
            }
        }
    }

    public void onEventMainThread(BalanceCheckResponse event) {
        handleBalance(event);
    }
}
