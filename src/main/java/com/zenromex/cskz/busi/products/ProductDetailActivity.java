/*
 * Product detail page. loadIntent, run from both onCreate and onNewIntent, reads the product id
 * and recommend code, makes a new ProductDetailView, registers the event handler and requests the
 * details, which onProductLoaded stores. A submit with loanStatus 1 starts the buy flow: logged-in
 * users get a status check, others are sent to log in with loginRequestCode, and a RESULT_OK
 * return starts the buy flow again.
 */
package com.zenromex.cskz.busi.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.login.LoginThenHomeAction;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/** 产品详情页面 */
public class ProductDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private static final EventSubscriber listener = new ProductDetailOpener();
	/**
	 * Request code used for the login round trip and checked in onActivityResult.
	 */
	protected static int loginRequestCode = 1001;
	String productId = null;
	String recommendCode = null;
	private ProductDetail detail = null;
	/**
	 * Held until handleRequestCode gets code 11, which posts it once and clears it.
	 */
	ActivityNavigator navigator = null;
	private final EventSubscriber eventHandler = new ProductDetailEventHandler(this);

	private void loadIntent(Intent intent) {
		this.productId = intent.getStringExtra("mProductId");
		this.recommendCode = intent.getStringExtra("recommendCode");
		this.loadingDialog = new ProductDetailView(this);
		setLoadingCancelable(null, false);
		registerBusListener(eventHandler);
		postBusEvent(new LoanDetailRequest(this.productId));
	}

	void onProductLoaded(LoanDetailResponse result) {
		this.dismissLoading();
		if (result == null) {
			// Null and failed results both show the generic error text with code 10, which
			// handleRequestCode turns into a back press.
			super.showLoadingWithCode(getString(R.string.p_error), false,
					10);
		} else if (result.isSuccess()) {
			if (result.getLoanDetailData() != null) {
				this.detail = result.getLoanDetailData();
				((ProductDetailView) this.loadingDialog).setDetail(this.detail);
			}
		} else {
			super.showLoadingWithCode(getString(R.string.p_error), false,
					10);
		}

	}

	public static final void register() {
		EventBus.getInstance().register(listener);
	}

	@Override
	public void handleRequestCode(int requestCode) {
		super.handleRequestCode(requestCode);
		if (requestCode == 10) {
			onBackPressed();
		} else if (requestCode == 11 && navigator != null) {
			postBusEvent(navigator);
			navigator = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == loginRequestCode && resultCode == RESULT_OK){
			startBuyFlow();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == ((ProductDetailView) loadingDialog).getBackButton()) {
			finish();
		} else if (v == ((ProductDetailView) loadingDialog).getSubmitButton()) {
			// Status 1 starts buying, status 2 shows the sold-out message, and any other status
			// does nothing.
			switch (detail.loanStatus) {
			case 1:
				startBuyFlow();
				break;
			case 2:
				this.showLoadingWithCode("本期产品已售罄，敬请关注下期！", true,
						-1);
				break;
			default:
				break;
			}

		} else if (v == ((ProductDetailView) loadingDialog).getActionButton()) {
			// The action button opens the protocol list for the current product id.
			postBusEvent(new ProtocolListNavigation(this, productId));
		}
	}

	private void startBuyFlow() {
		if (SessionHelper.isLoggedIn()) {
			UserStatusUtil.getInstance().checkStatus(
					ProductDetailActivity.this,
					new PurchaseStatusCallback(this));
		} else {
			postBusEvent(LoginThenHomeAction.createWithType(this,
					loginRequestCode));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The handler is unregistered after the base teardown.
		this.unregisterBusListener(eventHandler);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadIntent(intent);
	}

}
