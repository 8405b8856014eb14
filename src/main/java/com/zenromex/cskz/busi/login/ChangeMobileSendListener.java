/*
 * Bus subscriber that forwards VerifyCodeResponse events to ChangeMobileActivity only when
 * getRequestUrl is SEND_BY_MODIFY_PHONE_OLD.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

 class ChangeMobileSendListener implements EventSubscriber {
	final ChangeMobileActivity activity;

	ChangeMobileSendListener(ChangeMobileActivity activity) {
		this.activity = activity;
	}

	public void handleSendResult(VerifyCodeResponse response) {
		// The tag check keeps ChangeMobile2Activity's SEND_BY_MODIFY_PHONE responses, which share
		// this response type, from reaching this screen.
		if ("SEND_BY_MODIFY_PHONE_OLD".equals(response
				.getRequestUrl())) {
			activity.getUiHelper().cancel();
			activity.onSendCodeResult(response);
		}
	}

	public void onEventMainThread(VerifyCodeResponse response) {
		handleSendResult(response);
	}
}
