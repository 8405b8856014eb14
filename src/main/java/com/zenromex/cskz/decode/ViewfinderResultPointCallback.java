/*
 * Forwards each candidate point that zxing reports during a decode to the viewfinder, which stores
 * it under its own lock until the next draw.
 */
package com.zenromex.cskz.decode;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zenromex.cskz.view.ViewfinderView;

/**
 * Shows each possible result point the decoder finds on the viewfinder.
 */
final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;

	ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinderView.addPossibleResultPoint(point);
	}
}
