// Stand-in for an unavailable library: zxing's shrunk name for BitMatrix, a thin adapter handing
// on to the real zxing core (com.google.zxing.common.BitMatrix).
package com.google.zxing.common;

public final class b {

	private final BitMatrix matrix;

	public b(BitMatrix matrix) {
		this.matrix = matrix;
	}

	// get
	public boolean a(int x, int y) {
		return matrix.get(x, y);
	}

	// getWidth
	public int e() {
		return matrix.getWidth();
	}

	// getHeight
	public int f() {
		return matrix.getHeight();
	}
}
