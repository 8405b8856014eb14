/*
 * Callback that ProductDetailActivity hands to the user-status check before a purchase: without a
 * login it shows a toast, with a navigator it stores it on the activity and shows a loading state
 * whose two texts come from UserStatusUtil, and with none it posts a BuyNavigation for the current
 * product and recommend code.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.utils.UserStatusCallback;
import com.zenromex.cskz.busi.utils.UserStatusUtil;

class PurchaseStatusCallback implements UserStatusCallback {

    final ProductDetailActivity activity;

    PurchaseStatusCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotLoggedIn() {
        activity.showToast(activity.getString(R.string.user_status_not_logged_in), false);
    }

    @Override
    public void startAction(ActivityNavigator navigator) {
        if (navigator != null) {
            activity.navigator = navigator;

            int[] resIds = UserStatusUtil.getInstance().getStatusTextIds();
            activity.updateLoading(activity.getString(resIds[0]), activity.getString(resIds[1]), true, 11);
        } else {
            activity.postBusEvent(new BuyNavigation(activity, activity.productId, activity.recommendCode));
        }
    }
}
