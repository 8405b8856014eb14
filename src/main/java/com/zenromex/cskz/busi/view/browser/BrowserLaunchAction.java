/*
 * Navigation request that carries url, title and a reload-button flag to BrowserActivity;
 * BrowserLauncher handles it when it is posted on the EventBus.
 */
package com.zenromex.cskz.busi.view.browser;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class BrowserLaunchAction extends ActivityNavigator {

    private String url = null;

    private String title = null;

    private boolean showReload = true;

    public BrowserLaunchAction(Activity activity, String url, String title) {
        super(activity);
        this.url = url;
        this.title = title;
        this.showReload = true;
    }

    public BrowserLaunchAction(Activity activity, String url, String title, boolean showReload) {
        super(activity);
        this.url = url;
        this.title = title;
        this.showReload = showReload;
    }

    @Override
    protected void prepareIntent(Intent intent) {
        // Keys must match those BrowserActivity.onCreate reads; a missing reload extra there also
        // falls back to true.
        intent.putExtra("KEY_OF_URL", url);
        intent.putExtra("KEY_OF_TITLE", title);
        intent.putExtra("KEY_OF_SHOW_RELOAD", showReload);
    }



}
