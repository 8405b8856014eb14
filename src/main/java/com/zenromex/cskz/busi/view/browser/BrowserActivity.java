/*
 * Screen that shows a web page. A static BrowserLauncher, once registered on the EventBus, opens
 * it for each BrowserLaunchAction posted. onCreate takes url, title and reload flag from the
 * launch intent, or from saved state after recreation. It then builds a BrowserViewHolder into the
 * inherited loadingDialog, which other classes cast back to reach the views.
 */
package com.zenromex.cskz.busi.view.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class BrowserActivity extends BaseActivity implements View.OnClickListener{

    private final static EventSubscriber openHandler = new BrowserLauncher();

    /**
     * Must run before any BrowserLaunchAction is posted, or none will open this screen.
     */
    public final static void register() {
        EventBus.getInstance().register(openHandler);
    }

    private String url = "";
    private String title = "";
    private boolean showReload = true;

    @Override
    public void onClick(View view) {

        // Only the back icon is wired to this listener, by BrowserViewHolder.
        if(view == ((BrowserViewHolder)loadingDialog).getBackView()){
            onBackPressed();
        }
    }

    //接受app传递的参数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            if(intent!=null) {
                url = intent.getStringExtra("KEY_OF_URL");
                title = intent.getStringExtra("KEY_OF_TITLE");
                showReload = intent.getBooleanExtra("KEY_OF_SHOW_RELOAD", true);
            }
        } else {
            url = savedInstanceState.getString("KEY_OF_URL");
            title = savedInstanceState.getString("KEY_OF_TITLE");
            showReload = savedInstanceState.getBoolean("KEY_OF_SHOW_RELOAD");
        }

        loadingDialog = new BrowserViewHolder(this, url, title, showReload);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Same keys as BrowserLaunchAction.prepareIntent, so both restore paths read identical
        // names.
        outState.putString("KEY_OF_URL", url);
        outState.putString("KEY_OF_TITLE", title);
        outState.putBoolean("KEY_OF_SHOW_RELOAD", showReload);
    }
}
