/*
 * Calls LoginView.refreshInputs after every change to the watched text, so the login view's inputs
 * are refreshed once per edit. The before and during callbacks are left empty.
 */
package com.zenromex.cskz.busi.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {

	final LoginView loginView;

	PasswordTextWatcher(LoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		loginView.refreshInputs();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
