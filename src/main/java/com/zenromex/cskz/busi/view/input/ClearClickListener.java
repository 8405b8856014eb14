/*
 * Empties the owning InputView's edit field when its clear button is tapped, and does nothing if
 * that field was never set.
 */
package com.zenromex.cskz.busi.view.input;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

	final InputView inputView;

	ClearClickListener(InputView view) {
		inputView = view;
	}

	@Override
	public void onClick(View v) {
		if (inputView.editText != null) {
			inputView.editText.setText("");
		}
	}

}
