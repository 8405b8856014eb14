// Stand-in for an unavailable library: zxing's shrunk name for ResultPointCallback, a thin adapter
// over the real zxing core (com.google.zxing.ResultPointCallback).
package com.google.zxing;

public interface h extends ResultPointCallback {

	// foundPossibleResultPoint
	void a(g point);

	@Override
	default void foundPossibleResultPoint(ResultPoint point) {
		a(point instanceof g ? (g) point : new g(point.getX(), point.getY()));
	}
}
