/*
 * Handles the server's reply to the online-service request posted by ContactUsActivity. It first
 * dismisses the busy indicator. On success it opens an in-app browser on a URL built from the
 * returned data plus an encrypted user parameter; otherwise it shows the server's message as a
 * toast. It holds the activity it serves, and that activity registers and unregisters it.
 */
package com.zenromex.cskz.busi.contactus;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.OnlineServiceHostResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.AesCrypto;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * ServiceResultListener 服务器调用结果监听器：在线客服。
 */
class ServiceResultListener implements EventSubscriber {
    private final ContactUsActivity activity;

    ServiceResultListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    public void handleResult(OnlineServiceHostResponse response) {
        // Cancelled before the success check so the indicator goes away in both branches.
        activity.getUiHelper().cancel();
        if (response.isSuccess()) {
            try {
                String otherParams = "";
                try {
                    // Builds "1|<mobile>" for the logged-in user. If reading the account throws, the
                    // device id is used with the same "1|" prefix.
                    otherParams = "1|" + AccountManager.getInstance().getData().getMobile();
                } catch (Exception e) {
                    otherParams = "1|" + PhoneUtil.getUniqueId();
                }
                // Any exception from encryption, URL building or posting falls into the outer
                // catch and is only printed, so the user sees neither a browser nor a toast.
                String encryOtherParams = AesCrypto.encrypt(AesCrypto.defaultKey, otherParams);
                activity.postBusEvent(new BrowserLaunchAction(activity, ServerConfig.getInstance().buildUrl(response.getData(), encryOtherParams), "在线客服"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * Entry point for OnlineServiceHostResponse events; all work is delegated to handleResult.
     */
    public void onEventMainThread(OnlineServiceHostResponse response) {
        handleResult(response);
    }
}
