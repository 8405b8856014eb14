/*
 * Bus subscriber for ProductDetailActivity: each LoanDetailResponse arriving at onEventMainThread
 * goes through handleEvent to the activity's onProductLoaded, which receives the loaded loan
 * detail.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ProductDetailEventHandler implements EventSubscriber {

    final ProductDetailActivity activity;

    ProductDetailEventHandler(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void handleEvent(LoanDetailResponse productDetailResponse) {
        activity.onProductLoaded(productDetailResponse);
    }

    public void onEventMainThread(LoanDetailResponse event) {
        handleEvent(event);
    }
}
