/*
 * Forwards verify-code check responses tagged VerifyVcForModifyPwdActivity to that activity's
 * handleVerifyResult, on the main thread.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.request.CheckVerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ModifyPwdVcCallback implements EventSubscriber{
	final VerifyVcForModifyPwdActivity activity;
	ModifyPwdVcCallback(VerifyVcForModifyPwdActivity activity){
		this.activity = activity;
	}
	public void handleResult(CheckVerifyCodeResponse event){
		// Constant-first equals skips responses from other screens and tolerates a null request
		// url.
		if ("VerifyVcForModifyPwdActivity".equals(event.getRequestUrl())) {
			activity.handleVerifyResult(event);
		}
	}
	public void onEventMainThread(CheckVerifyCodeResponse event){
		handleResult(event);
	}
}
