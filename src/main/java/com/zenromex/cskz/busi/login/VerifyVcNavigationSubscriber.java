/*
 * Subscriber that answers each posted FindLoginPwdAction by launching
 * VerifyVcForFindLoginPwdActivity through that navigator.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class VerifyVcNavigationSubscriber implements EventSubscriber {
	/**
	 * Each posted FindLoginPwdAction is launched towards VerifyVcForFindLoginPwdActivity.
	 */
	public final void onEvent(FindLoginPwdAction navigator) {
		this.navigateToVerifyVc(navigator);
	}

	/**
	 * Accepts any ActivityNavigator, so other navigators can be sent to the same target.
	 */
	public void navigateToVerifyVc(ActivityNavigator navigator) {
		navigator.launch(VerifyVcForFindLoginPwdActivity.class);
	}
}
