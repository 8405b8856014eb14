/*
 * Shows the registration-success screen, whose buttons depend on the action extra. The primary
 * button either opens card binding (action 1) or posts a charge query (actions 2 and 3).
 * handleResult turns a ChargeQueryResponse into a charge launch or an error message. The secondary
 * button clears back to the main route for actions 1 to 4.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.charge.ChargeLauncher;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.busi.request.ChargeQueryRequest;
import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class RegSuccessActivity extends BaseActivity implements View.OnClickListener {

	private static final EventSubscriber navigator = new RegSuccessNavigator();

	private int action = 0;

	private final EventSubscriber resultListener = new RegSuccessEventHandler(
			this);

	/**
	 * A null response shows the generic failure text. Success hands the data to ChargeLauncher and
	 * closes this screen; otherwise the server's message is shown.
	 */
	void handleResult(ChargeQueryResponse response) {
		dismissLoading();

		if (response == null) {
			showLoadingWithCode(getString(R.string.msg_onfailure),
					true, -1);
		} else if (response.isSuccess()) {
			postBusEvent(new ChargeLauncher(this, response.getData(), false));
			finish();
		} else {
			showLoadingWithCode(response.getMessage(),
					true, -1);
		}
	}

	public static final void register() {
		EventBus.getInstance().register(navigator);
	}

	@Override
	public void onClick(View v) {
		if (((RegSuccessView) loadingDialog).isNavBack(v)) {
			onBackPressed();
		} else if (((RegSuccessView) loadingDialog).isPrimaryClick(v)) {
			// Action 4 and unknown actions do nothing on the primary button.
			switch (action) {
			case 1:
				startActivity(new Intent(this, QuickBandCardActivity.class));
				finish();
				break;
			case 2:
			case 3:
				// The loading state is made non-cancelable before the query is posted, so it stays
				// up until handleResult dismisses it.
				setLoadingCancelable(null, false);
				postBusEvent(new ChargeQueryRequest("RegSuccessActivity"));
				break;
			default:
				break;
			}
		} else if (((RegSuccessView) loadingDialog)
				.isSecondaryClick(v)) {

			switch (action) {
			case 1:
			case 2:
			case 3:
			case 4:
				postBusEvent(new ClearTopRouteAction(this, false));
				finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0, for which neither the primary nor the secondary button does anything.
		action = getIntent().getIntExtra("action", 0);

		loadingDialog = new RegSuccessView(this, action);

		registerBusListener(resultListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterBusListener(resultListener);
	}
}
