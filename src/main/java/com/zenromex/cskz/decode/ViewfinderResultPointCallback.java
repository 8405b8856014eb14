package com.zenromex.cskz.decode;

import com.google.zxing.g;
import com.zenromex.cskz.view.ViewfinderView;

/**
 * Shows each possible result point the decoder finds on the viewfinder.
 */
final class ViewfinderResultPointCallback implements com.google.zxing.h {

	private final ViewfinderView viewfinderView;

	ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void a(g point) {
		viewfinderView.addPossibleResultPoint(point);
	}
}
