package com.zenromex.cskz.busi.session;

import com.zenromex.cskz.busi.lock.Lock9View;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;

public class SessionHelper {
	/**
	 * Both the account data and its user must be present.
	 */
	public static boolean isLoggedIn() {
		return AccountManager.getInstance().getData() != null
				&& AccountManager.getInstance().getData().getToken() != null;
	}

	/**
	 * Resets the gesture lock to its unset state with 6 tries, clears the stored account in the
	 * background, then clears the saved credentials.
	 */
	public static void clearSession() {
		Lock9View.resetPassword();
		AccountManager.getInstance().clearAsync();
		LoginInfoUtil.clearCredentials();
	}
}
