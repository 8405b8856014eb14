/*
 * Bus subscriber for the old-number code check. Responses tagged SEND_BY_MODIFY_PHONE_OLD hide the
 * loading indicator; success then starts ChangeMobile2Activity and failure toasts the server
 * message.
 */
package com.zenromex.cskz.busi.login;

import android.content.Intent;

import com.zenromex.cskz.busi.request.CheckVerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ChangeMobileVerifyListener implements EventSubscriber {

	final ChangeMobileActivity activity;

	ChangeMobileVerifyListener(ChangeMobileActivity activity) {
		this.activity = activity;
	}

	private void handleVerifyResult(CheckVerifyCodeResponse response) {
		if (response.isSuccess()) {
			// ChangeMobileActivity is not finished here, so it stays on the back stack beneath the
			// second step.
			Intent intent = new Intent(activity, ChangeMobile2Activity.class);
			activity.startActivity(intent);
		} else {
			activity.showToast(response.getMessage());
		}
	}

	public void onCheckCodeResult(CheckVerifyCodeResponse response) {
		if ("SEND_BY_MODIFY_PHONE_OLD".equals(response
				.getRequestUrl())) {
			activity.getUiHelper().cancel();
			handleVerifyResult(response);
		}
	}

	public void onEventMainThread(CheckVerifyCodeResponse response) {
		onCheckCodeResult(response);
	}

}
