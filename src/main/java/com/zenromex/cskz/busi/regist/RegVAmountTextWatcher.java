/*
 * Connects a password field to RegVAmountView so its strength meter is recomputed after each edit;
 * the before and during callbacks do nothing.
 */
package com.zenromex.cskz.busi.regist;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the strength meter of RegVAmountView on every change of the pay password.
 */
class RegVAmountTextWatcher implements TextWatcher {
	final RegVAmountView owner;

	RegVAmountTextWatcher(RegVAmountView owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Also runs when the field is emptied, since every change reaches this callback.
		owner.updatePasswordLevel();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
