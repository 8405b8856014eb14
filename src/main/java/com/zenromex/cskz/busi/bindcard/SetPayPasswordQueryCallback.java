/*
 * Acts only on SMS-code responses whose request URL equals the activity's tag. It cancels the
 * loading indicator and passes them to onSendCodeResult; other responses are ignored and the
 * indicator stays up.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SetPayPasswordQueryCallback implements EventSubscriber {
	final SetPayPasswordActivity activity;

	SetPayPasswordQueryCallback(SetPayPasswordActivity activity) {
		this.activity = activity;
	}

	public void onResult(VerifyCodeResponse response) {
		if (activity.tag.equals(response.getRequestUrl())) {
			activity.getUiHelper().cancel();
			activity.onSendCodeResult(response);
		}
	}

	public void onEventMainThread(VerifyCodeResponse response) {
		onResult(response);
	}
}
