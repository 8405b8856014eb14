/*
 * Watches PlusMinusView's number field. After each change it parses the text, tells the owner's
 * listener when the field is not empty, and posts a MinValueResetTask to run after 1000 ms. The
 * other two callbacks do nothing.
 */
package com.zenromex.cskz.busi.view.plusview;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenromex.cskz.busi.utils.StringUtil;

/**
 * 对数字的更改进行监听，并进行数值判断
 * 
 * 
 */
class PlusMinusWatcher implements TextWatcher {

	final PlusMinusView owner;

	PlusMinusWatcher(PlusMinusView owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Non-numeric text, such as a lone "-", or a number too large for an int leaves value at
		// 0, so the listener can receive 0 for non-empty input.
		int value = 0;
		try {
			value = Integer
					.parseInt(owner.valueInput.getText().toString());
		} catch (Exception ex) {
		}

		if (owner.listener != null
				&& !StringUtil.isEmpty(owner.valueInput.getText().toString())) {
			// Moving the selection does not alter the text, so it does not re-enter this callback.
			owner.valueInput.setSelection(owner.valueInput.getText().length());
			owner.listener.onValueChanged(value);
		}

		// 一秒后检查是否低于最小值
		owner.postDelayed(new MinValueResetTask(this), 1000);
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
