/*
 * The bus calls onEventMainThread, which only delegates to onCheckCodeEvent. That method filters
 * the response and hands matches to the activity held since construction.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.request.CheckVerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Passes CheckVerifyCodeResponse events meant for
 * VerifyVcForFindLoginPwdActivity on to it.
 */
class VerifyVcCheckCodeSubscriber implements EventSubscriber {
	final VerifyVcForFindLoginPwdActivity activity;

	VerifyVcCheckCodeSubscriber(VerifyVcForFindLoginPwdActivity activity) {
		this.activity = activity;
	}

	public void onCheckCodeEvent(CheckVerifyCodeResponse response) {
		// Other screens' check results share this event type. The simple class name in the request
		// URL field decides whether this activity handles them.
		if (VerifyVcForFindLoginPwdActivity.class.getSimpleName().equals(
				response.getRequestUrl())) {
			// A response whose request URL is null fails the equals check and is dropped, because
			// equals is called on the class name and not on the URL.
			this.activity.onCheckCodeResult(response);
		}
	}

	public void onEventMainThread(CheckVerifyCodeResponse response) {
		this.onCheckCodeEvent(response);
	}

}
