/*
 * Event-bus subscriber that passes login responses to the logged-in side head view, but only those
 * whose request URL marker equals "LoginedSideHeadView".
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class LoginedSideHeadSubscriber implements EventSubscriber{

	final LoginedSideHeadView owner;

	LoginedSideHeadSubscriber(LoginedSideHeadView owner){
		this.owner=owner;
	}

	public void handleSideHeadUpdate(LoginResponse loginResponse){
		final Object customObj=loginResponse.getRequestUrl();
		// The constant is on the left so that a null marker simply fails the test.
		if ("LoginedSideHeadView".equals(customObj)){
			this.owner.onLoginResult(loginResponse);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginResponse loginResponse){
		handleSideHeadUpdate(loginResponse);
	}
}
