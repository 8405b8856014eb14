/*
 * Click listener that ProductListPanel attaches to its account panel; each click posts a new
 * LoginedSideHeadEvent on the shared EventBus for whichever subscriber handles it.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;

import com.zenromex.cskz.busi.main.LoginedSideHeadEvent;
import com.zenromex.cskz.ui.event.EventBus;

class AccountClickListener implements View.OnClickListener {

    final ProductListPanel panel;

    AccountClickListener(ProductListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        EventBus.getInstance().post(new LoginedSideHeadEvent());
    }
}
