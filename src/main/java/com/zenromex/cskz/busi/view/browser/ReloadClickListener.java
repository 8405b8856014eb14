/*
 * Reload button handler: stops the current load, resets progress and timing, then reloads so the
 * bar climbs again from 0.
 */
package com.zenromex.cskz.busi.view.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final BrowserViewHolder holder;

    ReloadClickListener(BrowserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.webView.stopLoading();

        holder.resetProgress();

        holder.webView.reload();
    }

}
