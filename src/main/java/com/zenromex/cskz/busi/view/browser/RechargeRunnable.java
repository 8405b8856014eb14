/*
 * Runs on the UI thread for JsObject.getRecharge and calls the activity's
 * setLoadingCancelable(null, false).
 */
package com.zenromex.cskz.busi.view.browser;

class RechargeRunnable implements Runnable{

    final JsObject jsObject;

    RechargeRunnable(JsObject jsObject) {
        this.jsObject = jsObject;
    }

    @Override
    public void run() {
        jsObject.mActivity.setLoadingCancelable(null, false);
    }
}
