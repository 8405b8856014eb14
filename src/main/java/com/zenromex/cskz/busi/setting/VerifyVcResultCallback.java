/*
 * On the main thread, starts the activity's resend countdown for verify-code responses tagged
 * VerifyVcForModifyPwdActivity and ignores responses requested by other screens.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class VerifyVcResultCallback implements EventSubscriber {
	final VerifyVcForModifyPwdActivity activity;

	VerifyVcResultCallback(VerifyVcForModifyPwdActivity activity) {
		this.activity = activity;
	}

	public void handleResult(VerifyCodeResponse event) {
		// Constant-first equals also accepts a null request url without throwing.
		if ("VerifyVcForModifyPwdActivity".equals(event.getRequestUrl())) {
			activity.startCountdown(event);
		}
	}

	public void onEventMainThread(VerifyCodeResponse event) {
		handleResult(event);
	}
}
