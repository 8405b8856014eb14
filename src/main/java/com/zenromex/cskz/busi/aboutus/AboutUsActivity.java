/*
 * Shows the about-us menu and, on creation, checks for an app update through the Umeng update
 * agent. AboutUsPresenter builds the views and is stored in the inherited loadingDialog field,
 * which onClick and onUpdateReturned cast back to reach it. Row taps post navigation events on the
 * bus. An available update rewrites the shared Version row and attaches a click listener that
 * opens the update dialog. The update listener is cleared once a result arrives and again in
 * onDestroy.
 */
package com.zenromex.cskz.busi.aboutus;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.contactus.ContactUsNavigator;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListener;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullListener, UmengUpdateListener {

	/**
	 * Static, so every call to registerEventListener hands the bus the same subscriber.
	 */
	private static final EventSubscriber navigator = new AboutUsNavigator();
	private boolean updating = false;

	public static final void registerEventListener() {
		EventBus.getInstance().register(navigator);
	}

	/**
	 * Pull refresh and load-more are both switched off in AboutUsPresenter, so these callbacks
	 * have nothing to do.
	 */
	@Override
	public void onRefresh() {
		// NOT SUPPORT
	}

	@Override
	public void onLoadMore() {
		// NOT SUPPORT
	}

	@Override
	public void onClick(View v) {
		if (((AboutUsPresenter) loadingDialog).isBackButton(v)) {
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Assigned before anything else uses loadingDialog; the casts in onClick and
		// onUpdateReturned depend on it holding this presenter.
		loadingDialog = new AboutUsPresenter(this);
		if (!updating) {
			updating = true;
			UmengUpdateAgent.setUpdateListener(this);
			UmengUpdateAgent.update(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// neither the update agent nor the shared version row keeps this page once it is gone
		UmengUpdateAgent.setUpdateListener(null);
		ItemDefine.Version.setValueClickListener(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition counts header rows, and the instanceof test skips any entry that is
		// not an ItemDefine, such as the headline header.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ItemDefine) {
			ItemDefine iItem = (ItemDefine) item;
			switch (iItem) {
			case About:
				postBusEvent(new BrowserLaunchAction(this,
						"file:///android_asset/about.html",
						getString(R.string.title_about_us)));
				break;
			case ContactUs:
				postBusEvent(new ContactUsNavigator(this));
				break;
			case FORNEW:
				postBusEvent(new BrowserLaunchAction(this, ServerConfig.getInstance()
						.getBaseUrl()+"/view/page/helpcenter/newhand.html",
						getString(R.string.title_fornew)));
				break;
			case HELPCENTER:
				postBusEvent(new BrowserLaunchAction(this, ServerConfig.getInstance()
						.getBaseUrl()+"/view/page/helpcenter/helpCenter.html",
						getString(R.string.helpCenter)));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse response) {
		// The flag and listener are reset before the status is handled, whatever the outcome.
		updating = false;
		UmengUpdateAgent.setUpdateListener(null);
		switch (updateStatus) {
		case 0: // has update
			// ItemDefine.Version is a shared enum constant, so this value persists beyond this
			// activity; onDestroy drops the listener.
			ItemDefine.Version
					.setValue(Html.fromHtml(
							"<font color='red'>有新版本，去更新</font>")
							.toString());
			ItemDefine.Version
					.setValueClickListener(new UpdateDialogListener(this,
							response));
			((AboutUsPresenter) loadingDialog).refreshAdapter();
			break;
		case 1: // has no update
			showToast("已经是最新版本", false);
			break;
		case 3: // time out
			showToast("检查新版本超时", false);
			break;
		// Any other status, including 2, is ignored without feedback.
		default:
			break;
		}
	}
}
