/*
 * Delayed task posted by EditFocusListener that hides the system keyboard and scrolls the input by
 * the popup's current height.
 */
package com.zenromex.cskz.busi.view.input;

class FocusShowRunnable implements Runnable {
	final EditFocusListener focusListener;

	FocusShowRunnable(EditFocusListener editFocusListener) {
		focusListener = editFocusListener;
	}

	@Override
	public void run() {
		focusListener.popup.inputView.hideSoftKeyboard();
		focusListener.popup.inputView
				.scrollForKeyboard(focusListener.popup
						.getHeight());
	}
}
