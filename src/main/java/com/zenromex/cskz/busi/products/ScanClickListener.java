/*
 * Tapping the scan icon starts ZxingActivity from the panel's host activity with
 * startActivityForResult and request code 1005, so the scan result returns to that activity's
 * onActivityResult.
 */
package com.zenromex.cskz.busi.products;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.main.MainActivity;

class ScanClickListener implements View.OnClickListener {

    final ProductListPanel panel;

    ScanClickListener(ProductListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity supportPanelManager = panel.hostFragment;
        Intent intent = new Intent(panel.hostFragment,ZxingActivity.class);
        MainActivity mainActivity=(MainActivity)panel.hostFragment;
        supportPanelManager.startActivityForResult(intent,1005);
    }
}
