/*
 * Builds the whole browser screen into a BrowserActivity: a navigation bar with back icon and
 * optional reload button, a progress bar, and a JavaScript-enabled WebView that starts loading at
 * once. It also holds the state the web clients, the reload listener and JsObject share: the
 * progress counter, the load start time and the current page URL.
 */
package com.zenromex.cskz.busi.view.browser;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class BrowserViewHolder extends LoadingDialog {

    private BrowserActivity activity = null;

    private NavigationBar navigationBar = null;
    private View backView = null;

    ProgressBar progressBar = null;
    /**
     * Starts at -1 so the first step of BrowserChromeClient lands on 0; resetProgress sets it back
     * for every load.
     */
    int progress = -1;

    WebView webView = null;

    long loadStartTime = 0L;

    // 当前页面的地址（页面开始加载时记下，JS接口据此判断来源）
    volatile String pageUrl = null;

    public BrowserViewHolder(BrowserActivity activity,String url, String title, boolean showReload) {
        super(activity);
        this.activity = activity;

        setupViews(url, title, showReload);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews(String url, String title, boolean showReload) {

        activity.setContentView(R.layout.activity_browser);
        navigationBar = (NavigationBar) activity.findViewById(R.id.browser_navigation);
        // This resource title is replaced by the passed title below.
        navigationBar.setTitle(R.string.library);

        backView = navigationBar.addBackIcon();
        // Clicks go to BrowserActivity.onClick, which compares the view with getBackView.
        backView.setOnClickListener(activity);

        navigationBar.setTitle(title);

        if (showReload) {
            Button reloadButton = this.navigationBar.addRightButton();
            reloadButton.setText(R.string.brower_reload);
            reloadButton.setOnClickListener(new ReloadClickListener(this));
        }

        progressBar = (android.widget.ProgressBar) activity.findViewById(R.id.page_load_progress);
        progressBar.setMax(100);

        webView = (WebView) activity.findViewById(R.id.brower_view);
        //支持JS
        webView.getSettings().setJavaScriptEnabled(true);
        // 4.4以上开启图片加载模式，默认加载；
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            // Below KitKat, images are held back and turned on in onPageFinished.
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));

        // Exposes JsObject's @JavascriptInterface methods to page script as the global named by
        // JsObject.NAME.
        webView.addJavascriptInterface(new JsObject(activity), JsObject.NAME);

        // Must come before loadUrl so timing and progress start from this load.
        resetProgress();

        webView.loadUrl(url);
    }

    final void resetProgress() {
        loadStartTime = System.currentTimeMillis();
        progress = -1;
        progressBar.setVisibility(View.VISIBLE);
    }

    public View getBackView() {
        return backView;
    }

}
