// Stand-in for an unavailable library: zxing's shrunk name for the finder's CenterComparator,
// which zxing core 3.5.3 no longer has. Orders finder patterns by count, highest first, then by
// how close their module size lies to the average.
package com.google.zxing.qrcode.a;

import java.util.Comparator;

final class f implements Comparator<d> {

	private final float average;

	f(float average) {
		this.average = average;
	}

	@Override
	public int compare(d center1, d center2) {
		if (center2.d() != center1.d()) {
			return center2.d() - center1.d();
		}
		return Float.compare(Math.abs(center1.c() - average), Math.abs(center2.c() - average));
	}
}
