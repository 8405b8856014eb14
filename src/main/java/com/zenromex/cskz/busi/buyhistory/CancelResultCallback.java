/*
 * Receives the revoke-investment result, dismisses the loading indicator that the password-confirm
 * step showed, then hands the response to CancellListActivity.onCancelResult.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.RevokeMyInvestResponse;
import com.zenromex.cskz.common.callback.ResultCallback;

class CancelResultCallback implements ResultCallback {
    final CancellListActivity activity;

    CancelResultCallback(final CancellListActivity activity) {
        this.activity = activity;
    }

    public void onResult(RevokeMyInvestResponse response) {
        activity.getUiHelper().cancel();
        activity.onCancelResult(response);
    }

    /**
     * Event entry point; forwarding to onResult keeps both paths identical.
     */
    public void onEventMainThread(final RevokeMyInvestResponse response) {
        onResult(response);
    }
}
