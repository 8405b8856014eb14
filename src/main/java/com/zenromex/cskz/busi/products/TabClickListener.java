/*
 * Forwards a click on either detail tab to ProductDetailView.switchTab with the clicked view's id.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final ProductDetailView owner;

    TabClickListener(ProductDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.switchTab(v.getId());
    }
}
