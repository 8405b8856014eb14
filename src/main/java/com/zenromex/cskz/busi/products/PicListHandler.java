/*
 * Bus subscriber registered by ProductListFragment in onCreateView; onEventMainThread passes each
 * BannersResponse through onPicList to handlePicList, which fills the banner header or falls back
 * to a placeholder.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.request.BannersResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class PicListHandler implements EventSubscriber {

    final ProductListFragment fragment;

    PicListHandler(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public void onPicList(BannersResponse event) {
        fragment.handlePicList(event);
    }

    public void onEventMainThread(BannersResponse event) {
        onPicList(event);
    }
}
