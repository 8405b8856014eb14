// Stand-in for an unavailable library: zxing's shrunk name for MultiFormatReader, a thin adapter
// handing on to the real zxing core (com.google.zxing.MultiFormatReader).
package com.google.zxing;

import java.util.Map;

public final class d {

	private final MultiFormatReader reader = new MultiFormatReader();

	// setHints
	public void a(Map hints) {
		reader.setHints(hints);
	}

	// decodeWithState: keeps the hints given to a(Map)
	public f a(b_2 bitmap) throws NotFoundException {
		return new f(reader.decodeWithState(bitmap.bitmap));
	}
}
