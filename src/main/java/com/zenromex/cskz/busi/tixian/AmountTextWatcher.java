/*
 * Trims the withdrawal amount field in place as the user types.
 */
package com.zenromex.cskz.busi.tixian;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	final TixianView view;
	
	AmountTextWatcher(TixianView view) {
		this.view = view;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String str1 = s.toString();
		if (str1.indexOf(".") >= 0) {
			// keep at most two decimals and drop a leading decimal point
			if (str1.length() - (str1.indexOf(".") + 1) > 2) {
				// Removes only the one character after the second decimal, so "1.234" becomes
				// "1.23". The delete runs this watcher again, so ".567" becomes ".56" and then
				// "56".
				s.delete(str1.indexOf(".") + 3, str1.indexOf(".") + 4);
			} else if (str1.indexOf(".") == 0) {
				// With "." alone the field becomes empty, and ".5" becomes "5".
				s.delete(str1.indexOf("."), str1.indexOf(".") + 1);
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
