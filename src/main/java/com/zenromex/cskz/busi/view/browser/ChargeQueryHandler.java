/*
 * Waits for the answer to the charge query sent from the browser's JS bridge. Only responses
 * tagged with JsObject.NAME count; the first one unregisters this handler. Success posts a
 * ChargeLauncher with the returned data and closes the browser page. Failure hides the loading and
 * shows the server's message.
 */
package com.zenromex.cskz.busi.view.browser;

import com.zenromex.cskz.busi.charge.ChargeLauncher;
import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ChargeQueryHandler implements EventSubscriber{

    final JsObject jsObject;

    ChargeQueryHandler(JsObject jsObject) {
        this.jsObject = jsObject;
    }

    public void handleChargeQuery(ChargeQueryResponse data) {
        if (!JsObject.NAME.equals(data.getRequestUrl()))
            return;

        EventBus.getInstance().unregister(this);

        if (data.isSuccess()) {
            //打开充值页面
            EventBus.getInstance().post(new ChargeLauncher(jsObject.mActivity, data.getData(), false));
            //关闭当前的BrowserActivity
            jsObject.mActivity.finish();
        } else {
            jsObject.mActivity.dismissLoading();
            jsObject.mActivity.showToast(data.getMessage(), false);
        }
    }

    public void onEventMainThread(ChargeQueryResponse response) {
        handleChargeQuery(response);
    }
}
