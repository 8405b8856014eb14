/*
 * Every click, whatever view was tapped, posts a new LoginedSideHeadEvent to the EventBus
 * singleton for its subscribers to handle.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;

import com.zenromex.cskz.busi.main.LoginedSideHeadEvent;
import com.zenromex.cskz.ui.event.EventBus;

class MainPageClickListener implements View.OnClickListener {
    final ProductListPanel panel;

    MainPageClickListener(ProductListPanel outer) {
        this.panel = outer;
    }

    @Override
    public void onClick(View view) {
        EventBus.getInstance().post(new LoginedSideHeadEvent());
    }

}
