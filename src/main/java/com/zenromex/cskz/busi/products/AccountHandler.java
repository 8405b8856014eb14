/*
 * Bus subscriber owned by ProductListFragment, which registers it in onCreateView and removes it
 * in onDestroyView; onEventMainThread passes each event through onAccount to handleAccount, which
 * picks the label from the session state.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Relays AccountChangedEvent events so the fragment refreshes its account label.
 */
class AccountHandler implements EventSubscriber {

    final ProductListFragment fragment;

    AccountHandler(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public void onAccount(AccountChangedEvent event) {
        fragment.handleAccount(event);
    }

    public void onEventMainThread(AccountChangedEvent event) {
        onAccount(event);
    }
}
