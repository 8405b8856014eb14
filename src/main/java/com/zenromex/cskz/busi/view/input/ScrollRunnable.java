/*
 * Posted by InputView.scrollForKeyboard to scroll the bound scroll view down by the computed
 * overlap, in pixels. The scroll is only posted after scrollView has been checked as non-null.
 */
package com.zenromex.cskz.busi.view.input;

class ScrollRunnable implements Runnable {
	final InputView inputView;
	private final int offset;

	ScrollRunnable(InputView view, int offset) {
		inputView = view;
		this.offset = offset;
	}

	@Override
	public void run() {
		inputView.scrollView.scrollBy(0, offset);
	}
}
