/*
 * Keeps InputView's clear button in step with the field's text after every edit, reading the
 * view's hasClear flag and button directly.
 */
package com.zenromex.cskz.busi.view.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the field holds text and hides it when empty; with isdel false it
 * stays hidden.
 */
class InputTextWatcher implements TextWatcher {

	final InputView inputView;

	InputTextWatcher(InputView view) {
		inputView = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// With hasClear true, typing "a" shows the button; deleting back to "", or hasClear false,
		// gives GONE, which also frees its layout space.
		boolean show = inputView.hasClear && s.length() > 0;
		inputView.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
