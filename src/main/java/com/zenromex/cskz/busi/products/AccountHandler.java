package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Relays NoOpCallback events so the fragment refreshes its account label.
 */
class AccountHandler implements EventSubscriber {

    final ProductListFragment fragment;

    AccountHandler(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public void onAccount(NoOpCallback event) {
        fragment.handleAccount(event);
    }

    public void onEventMainThread(NoOpCallback event) {
        onAccount(event);
    }
}
