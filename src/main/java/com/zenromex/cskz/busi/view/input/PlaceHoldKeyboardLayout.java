/*
 * Keyboard layout that builds the same keyboard as its parent but disables the key view and starts
 * GONE, so it takes no space until made visible.
 */
package com.zenromex.cskz.busi.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlaceHoldKeyboardLayout extends KeyboardLayout {
	public PlaceHoldKeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		keyboardView.setEnabled(false);
		setVisibility(View.GONE);
	}

	public PlaceHoldKeyboardLayout(Context context) {
		super(context);
		keyboardView.setEnabled(false);
		setVisibility(View.GONE);
	}
}
