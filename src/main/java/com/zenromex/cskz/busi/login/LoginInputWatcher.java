/*
 * Watches the user-name field of a LoginView and keeps the captcha tied to the account name that
 * last went through getUserName, writing straight into the view's package-visible fields.
 */
package com.zenromex.cskz.busi.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

 class LoginInputWatcher implements TextWatcher {

	final LoginView loginView;

	LoginInputWatcher(LoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		loginView.refreshInputs();
		String accountString = loginView.userNameInput.getStringText();
		// lastUserName is only set by getUserName, so nothing changes before the first login
		// attempt or captcha load. After that, editing to a different name hides and disables the
		// captcha and typing the same name back restores it; e.g. with lastUserName abc, typing
		// abcd hides it and deleting the d shows it again.
		if (loginView.lastUserName != null) {
			if (!loginView.lastUserName.equals(accountString)) {
				loginView.captchaLayout.setVisibility(View.GONE);
				loginView.captchaView.setVisibility(View.GONE);
				loginView.setCaptchaRequired(false);
			} else {
				loginView.captchaLayout.setVisibility(View.VISIBLE);
				loginView.captchaView.setVisibility(View.VISIBLE);
				loginView.setCaptchaRequired(true);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
