/*
 * Intercepts touches on the edit field so they still move the cursor but never raise the system
 * keyboard. It then opens the custom popup, but only while the field has focus.
 */
package com.zenromex.cskz.busi.view.input;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
	final KeyboardPopup popup;

	EditTouchListener(KeyboardPopup keyboardPopup) {
		popup = keyboardPopup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.inputView.hideSoftKeyboard();
		int oldType = popup.inputView.getInputType();
		popup.inputView.setInputType(InputType.TYPE_NULL);
		popup.inputView.forwardTouchEvent(event);
		if (!popup.isShowing() && popup.focused) {
			popup.showKeyboard();
		}
		popup.inputView.setInputType(oldType);
		// The cursor is always moved to the end of the text, so keys from the popup act on its
		// tail.
		popup.inputView.setSelection(popup.inputView.getText().length());
		// Returning true consumes the event; the edit field sees the touch only through
		// forwardTouchEvent above.
		return true;
	}
}
