/*
 * Only afterTextChanged acts. It reads principal, rate and days from InvestCalcView and passes
 * them, together with the view's days field, to updateResults.
 */
package com.zenromex.cskz.busi.products;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recalculates the invest calculator whenever principal, rate or days change.
 */
class InvestCalcWatcher implements TextWatcher {

	final InvestCalcView view;

	InvestCalcWatcher(InvestCalcView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The edited text is not read, so one watcher can serve every input field.
		view.updateResults(view.getPrincipal(), view.getRate(), view.getDays(), view.days);
	}
}
