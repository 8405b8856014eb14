/*
 * Protocol list page. onCreate reads the product id, creates the presenter, registers the protocol
 * subscriber and requests the list; onProtocolListResult fills the presenter or shows an error
 * with code 1001, which handleRequestCode turns into finish. Tapping a NamedLink entry opens its
 * url in the in-app browser.
 */
package com.zenromex.cskz.busi.products;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.NamedLink;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/** 协议文本页面 */
public class ProtocolListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Shared by all instances and registered on the global bus only through register().
	 */
	private static final EventSubscriber listener = new ProtocolListOpener();

	public static final void register() {
		EventBus.getInstance().register(listener);
	}

	private final EventSubscriber protocolListener = new ProtocolListEventListener(
			this);

	/** 产品协议列表结果分发 */
	void onProtocolListResult(final ProtocolListResponse result) {
		dismissLoading();
		if (result == null) {
			// A null result shows the generic error, a failure shows the server message, and both
			// use code 1001.
			showLoadingWithCode(getString(R.string.p_error), false,
					1001);
		} else if (result.isSuccess()) {
			((ProtocolListPresenter) loadingDialog).setProducts(result.getProtocolList());
		} else {
			showLoadingWithCode(result.getMessage(), false,
					1001);
		}

	}

	@Override
	public void handleRequestCode(int requestCode) {
		super.handleRequestCode(requestCode);
		if (requestCode == 1001) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == ((ProtocolListPresenter) loadingDialog).getBackView()) {
			onBackPressed();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created before the request goes out, so the result handler can fill it.
		String productId = getIntent().getStringExtra("KEY_PRODUCT_ID");
		this.loadingDialog = new ProtocolListPresenter(this);
		registerBusListener(protocolListener);
		setLoadingCancelable(null, false);
		postBusEvent(new ProtocolDataRequest(productId));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The subscriber is unregistered after the base teardown.
		unregisterBusListener(protocolListener);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object o = parent.getItemAtPosition(position);
		// Entries that are null or not a NamedLink are ignored.
		if (o != null && o instanceof NamedLink) {
			NamedLink data = (NamedLink) o;
			postBusEvent(new BrowserLaunchAction(this, data.url,
					getString(R.string.more_protocol)));
		}
	}
}
