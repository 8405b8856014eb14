/*
 * The bus calls onEventMainThread, which only delegates to onSendCodeEvent. That method filters
 * the response and hands matches to the activity held since construction.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Passes VerifyCodeResponse events meant for
 * VerifyVcForFindLoginPwdActivity on to it.
 */
class VerifyVcSendCodeSubscriber implements EventSubscriber {
	final VerifyVcForFindLoginPwdActivity activity;

	VerifyVcSendCodeSubscriber(VerifyVcForFindLoginPwdActivity activity) {
		this.activity = activity;
	}

	public void onSendCodeEvent(VerifyCodeResponse response) {
		// Every subscriber receives every VerifyCodeResponse. Only responses whose request URL
		// equals this activity's simple class name are passed on.
		if (VerifyVcForFindLoginPwdActivity.class.getSimpleName().equals(
				response.getRequestUrl())) {
			// A null request URL fails the equals check, because equals is called on the class
			// name. Such a response is ignored rather than forwarded.
			this.activity.onSendCodeResult(response);
		}
	}

	public void onEventMainThread(VerifyCodeResponse response) {
		this.onSendCodeEvent(response);
	}
}
