/*
 * Bus subscriber that passes VerifyCodeResponse events to ChangeMobile2Activity, but only those
 * whose getRequestUrl is SEND_BY_MODIFY_PHONE.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

 class ChangeMobile2SendListener implements EventSubscriber {
	final ChangeMobile2Activity activity;

	ChangeMobile2SendListener(ChangeMobile2Activity activity) {
		this.activity = activity;
	}

	public void handleSendResult(VerifyCodeResponse response) {
		// Code responses tagged otherwise, such as SEND_BY_MODIFY_PHONE_OLD, are ignored without
		// touching this screen's loading indicator.
		if ("SEND_BY_MODIFY_PHONE".equals(response
				.getRequestUrl())) {
			activity.getUiHelper().cancel();
			activity.onSendCodeResult(response);
		}
	}

	public void onEventMainThread(VerifyCodeResponse response) {
		handleSendResult(response);
	}
}
