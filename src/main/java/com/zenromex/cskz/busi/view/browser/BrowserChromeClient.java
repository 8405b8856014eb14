/*
 * Steps the holder's progress bar up toward each reported progress.
 */
package com.zenromex.cskz.busi.view.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient{

    final BrowserViewHolder holder;

    BrowserChromeClient(BrowserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Starting from -1 with newProgress 30, the loop sets 0 through 31 and leaves progress at
        // 31. Progress never decreases here, and values above 100 skip the bar.
        while (holder.progress <= newProgress) {
            holder.progress ++;
            if (holder.progress >= 0 && holder.progress <= 100)
                holder.progressBar.setProgress(holder.progress);
        }
    }
}
