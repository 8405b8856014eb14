/*
 * Purchase-success page. onCreate reads the product name and invested amount from intent extras
 * and passes them to a BuySuccessPresenter kept in loadingDialog, and onClick matches the
 * presenter's back, right and left views by identity.
 */
package com.zenromex.cskz.busi.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.buyhistory.ActivityIntentRequest;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/** 购买成功页面 */
public class BuySuccessActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Shared by all instances and registered on the global bus only through register().
	 */
	private static final EventSubscriber listener = new BuySuccessOpenListener();

	public static final void register() {
		EventBus.getInstance().register(listener);
	}

	@Override
	public void onClick(View v) {
		// Back uses normal back handling; the right button posts a ClearTopRouteAction and the
		// left an ActivityIntentRequest, each followed by finish.
		if (v == ((BuySuccessPresenter) loadingDialog).getBackView()) {
			onBackPressed();
		} else if (v == ((BuySuccessPresenter) loadingDialog).getRightButton()) {
			postBusEvent(new ClearTopRouteAction(this, false));
			finish();
		} else if (v == ((BuySuccessPresenter) loadingDialog).getLeftButton()) {
			postBusEvent(new ActivityIntentRequest(this));
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String productName = intent.getStringExtra("KEY_LOAN_NAME");
		String amount = intent.getStringExtra("KEY_INVEST_AMOUNT");
		// The presenter must exist before setDetails is called on it.
		loadingDialog = new BuySuccessPresenter(this);
		((BuySuccessPresenter) loadingDialog).setDetails(amount, productName);
	}

}
