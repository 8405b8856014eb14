/*
 * Connects a password field to RegistStep2View so the strength meter follows each edit; only
 * afterTextChanged acts, once the text has changed, while the other two callbacks do nothing.
 */
package com.zenromex.cskz.busi.regist;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the strength meter of RegistStep2View on every change of the login password.
 */
class PasswordChangeListener implements TextWatcher {
	final RegistStep2View owner;

	PasswordChangeListener(RegistStep2View owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs once for every edit, including one that clears the field to empty text.
		owner.updatePasswordLevel();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
