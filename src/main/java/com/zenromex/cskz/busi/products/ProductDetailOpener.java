/*
 * Bus subscriber that turns each InvestNavigation event, posted when a loan row is clicked, into a
 * launch of ProductDetailActivity through the event's own launch method.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ProductDetailOpener implements EventSubscriber {

    public void openProductDetail(ActivityNavigator event) {
        event.launch(ProductDetailActivity.class);
    }

    public final void onEvent(InvestNavigation event) {
        openProductDetail(event);
    }
}
