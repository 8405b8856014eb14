/*
 * Forwards only the after-change callback of an edit field to
 * SetPayPasswordActivity.updatePwdLevel, so the level is recomputed once per edit. The before and
 * during callbacks do nothing.
 */
package com.zenromex.cskz.busi.bindcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the strength meter of SetPayPasswordActivity on every change of the pay password.
 */
class SetPayPasswordTextWatcher implements TextWatcher {
	final SetPayPasswordActivity owner;

	SetPayPasswordTextWatcher(SetPayPasswordActivity owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.updatePwdLevel();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
