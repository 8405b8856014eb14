// Stand-in for an unavailable library: zxing's shrunk name for ResultPoint, a thin adapter over
// the real zxing core (com.google.zxing.ResultPoint).
package com.google.zxing;

public class g extends ResultPoint {

	public g(float x, float y) {
		super(x, y);
	}

	// getX
	public final float a() {
		return getX();
	}

	// getY
	public final float b() {
		return getY();
	}

	// orderBestPatterns
	public static void a(ResultPoint[] patterns) {
		ResultPoint.orderBestPatterns(patterns);
	}
}
