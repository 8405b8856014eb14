// Stand-in for an unavailable library: zxing's shrunk name for BinaryBitmap, a thin adapter
// handing on to the real zxing core (com.google.zxing.BinaryBitmap).
package com.google.zxing;

public final class b_2 {

	final BinaryBitmap bitmap;

	public b_2(Binarizer binarizer) {
		bitmap = new BinaryBitmap(binarizer);
	}
}
