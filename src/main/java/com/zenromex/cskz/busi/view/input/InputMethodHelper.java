/*
 * Hides the system soft keyboard for the window that holds the given edit field, using the
 * platform InputMethodManager.
 */
package com.zenromex.cskz.busi.view.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodHelper {
	public static void hideSoftInput(Context ctx, EditText inputText) {
		InputMethodManager inputMethodManager = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
		inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
