/*
 * Turns key presses from the custom keyboard into edits at the cursor of the attached InputView.
 * Shift, alt and mode-change keys are routed to the KeyboardLayout to switch pages or case, and
 * cancel dismisses the popup. The press, release, text and swipe callbacks do nothing.
 */
package com.zenromex.cskz.busi.view.input;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

class KeyActionListener implements KeyboardView.OnKeyboardActionListener {

	final KeyboardPopup popup;

	KeyActionListener(KeyboardPopup keyboardPopup) {
		popup = keyboardPopup;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		Editable editable = popup.inputView.getText();
		// The selection start is read once, before the switch, and both the insert and delete
		// cases work from it.
		int start = popup.inputView.getSelectionStart();

		switch (primaryCode) {
		case Keyboard.KEYCODE_SHIFT:
			popup.keyboardLayout.toggleShift();
			break;
		case Keyboard.KEYCODE_CANCEL:
			popup.dismissKeyboard();
			break;
		case Keyboard.KEYCODE_DELETE:
			if (editable != null && editable.length() > 0) {
				// Delete removes the character just before the cursor; for "abc" with the cursor
				// at 3, "c" is removed, and at position 0 nothing changes.
				if (start > 0) {
					editable.delete(start - 1, start);
				}
			}
			break;
		case Keyboard.KEYCODE_ALT:
			popup.keyboardLayout.toggleExtended();
			break;
		case Keyboard.KEYCODE_MODE_CHANGE:
			popup.keyboardLayout.toggleSymbols();
			break;
		default:
			// Any other code is inserted as a single character at the cursor; for example, 97
			// inserts "a". Codes listed in nonTextKeyCodes are dropped.
			if (popup.isTextKeyCode(primaryCode)) {
				char code = (char) primaryCode;
				editable.insert(start, Character.toString(code));
			}
		}

	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeUp() {
	}
}
