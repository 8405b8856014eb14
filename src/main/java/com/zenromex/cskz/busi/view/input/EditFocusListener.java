/*
 * Shows or dismisses the custom keyboard popup as the edit field gains or loses focus. It also
 * stores the focus state in the popup, which EditTouchListener checks before opening the keyboard.
 */
package com.zenromex.cskz.busi.view.input;

import android.os.Handler;
import android.text.InputType;
import android.view.View;

class EditFocusListener implements View.OnFocusChangeListener {
	final KeyboardPopup popup;

	EditFocusListener(KeyboardPopup keyboardPopup) {
		popup = keyboardPopup;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		popup.focused = hasFocus;
		if (hasFocus == false) {
			popup.dismissKeyboard();
		} else {

			popup.inputView.hideSoftKeyboard();
			// The input type is set to TYPE_NULL while the popup opens and then restored, so the
			// system keyboard stays down while the custom one appears.
			int oldType = popup.inputView.getInputType();
			popup.inputView.setInputType(InputType.TYPE_NULL);
			if (!popup.isShowing()) {
				popup.showKeyboard();
			}
			popup.inputView.setInputType(oldType);
			popup.inputView.setSelection(popup.inputView.getText().length());

			// After 500 ms, FocusShowRunnable hides the system keyboard once more and scrolls the
			// input above the popup.
			Handler handler = new Handler();
			Runnable run = new FocusShowRunnable(this);
			handler.postDelayed(run, 500);
		}
	}
}
