/*
 * Tracks page loads for the holder. It records each started URL for JsObject's origin check; on
 * finish it enables deferred images, hides the progress bar and logs the load time.
 */
package com.zenromex.cskz.busi.view.browser;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient{

    final BrowserViewHolder holder;

    BrowserWebViewClient(BrowserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        holder.pageUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!holder.webView.getSettings().getLoadsImagesAutomatically()) {
            holder.webView.getSettings().setLoadsImagesAutomatically(true);
        }

        holder.progressBar.setVisibility(View.GONE);
        // Milliseconds since resetProgress: a load started at 1000 and finished at 1850 logs 850.
        Log.d("WebViewHolder", "cost time : " + (System.currentTimeMillis() - holder.loadStartTime));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning the default false lets the WebView load the link itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
