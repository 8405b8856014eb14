/*
 * Popup window that shows a KeyboardLayout at the bottom of the screen for one InputView. attachTo
 * must be called before the keyboard is shown or dismissed, because both use inputView. attachTo
 * also installs the touch and focus listeners on the field, and those listeners, like
 * KeyActionListener, read the package-private fields here.
 */
package com.zenromex.cskz.busi.view.input;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.PhoneUtil;

public class KeyboardPopup extends PopupWindow {

	private Context context = null;
	KeyboardLayout keyboardLayout = null;
	InputView inputView = null;
	private View anchorView = null;
	// Key codes that are not inserted as text (space)
	private static final int[] nonTextKeyCodes = new int[] { 32 };
	/**
	 * Written by EditFocusListener; EditTouchListener opens the popup only while this is true.
	 */
	boolean focused = false;
	private KeyboardView.OnKeyboardActionListener keyListener = new KeyActionListener(
			this);

	public KeyboardPopup(Context context) {
		super(context);
		this.context = context;
		setupKeyboard();
	}

	/**
	 * Linear scan of the list; any code not found in it counts as text.
	 */
	boolean isTextKeyCode(int keyCode) {
		boolean isTextKey = true;
		for (int k : nonTextKeyCodes) {
			if (k == keyCode) {
				isTextKey = false;
				break;
			}
		}
		return isTextKey;
	}

	final void showKeyboard() {
		// The input is scrolled first, using the popup height fixed in setupKeyboard, and the
		// popup is shown afterwards.
		inputView.scrollForKeyboard(this.getHeight());
		showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	private void setupKeyboard() {
		keyboardLayout = new KeyboardLayout(context);
		keyboardLayout.setOnKeyActionListener(keyListener);
		setContentView(keyboardLayout);
		setOutsideTouchable(false);
		// The popup does not take focus, so the edit field keeps its focus and cursor while keys
		// are tapped.
		setFocusable(false);
		setWidth(PhoneUtil.getScreenSize()[0]);
		// Measuring with unspecified specs for both dimensions gives the keyboard's natural
		// height, which becomes the popup height.
		keyboardLayout.measure(0, 0);
		
		setHeight(keyboardLayout.getMeasuredHeight());
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_keyboardview_system));
	}

	public void dismissKeyboard() {
		if (isShowing()) {
			// The spacer is cleared only when the popup was actually showing.
			inputView.hideHiddenView();
			dismiss();
		}
	}

	public void attachTo(InputView targetInput) {
		this.inputView = targetInput;
		// Using the root view as the anchor places the popup at the bottom of the whole window.
		anchorView = this.inputView.getRootView();
		this.inputView.setEditTextOnTouchListener(new EditTouchListener(this));
		targetInput
				.setOnEditTextFocusChangeListener(new EditFocusListener(this));
	}
}
