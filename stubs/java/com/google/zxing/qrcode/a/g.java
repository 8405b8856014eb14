// Stand-in for an unavailable library: zxing's shrunk name for the finder's
// FurthestFromAverageComparator, which zxing core 3.5.3 no longer has. Orders finder patterns by
// how far their module size lies from the average, furthest first.
package com.google.zxing.qrcode.a;

import java.util.Comparator;

final class g implements Comparator<d> {

	private final float average;

	g(float average) {
		this.average = average;
	}

	@Override
	public int compare(d center1, d center2) {
		return Float.compare(Math.abs(center2.c() - average), Math.abs(center1.c() - average));
	}
}
