// Stand-in for an unavailable library: zxing's shrunk name for FinderPattern, a thin adapter
// handing on to the real zxing core (com.google.zxing.qrcode.detector.FinderPattern).
package com.google.zxing.qrcode.a;

import com.google.zxing.g;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternAccess;

public final class d extends g {

	final FinderPattern pattern;

	public d(float posX, float posY, float estimatedModuleSize) {
		this(FinderPatternAccess.create(posX, posY, estimatedModuleSize));
	}

	private d(FinderPattern pattern) {
		super(pattern.getX(), pattern.getY());
		this.pattern = pattern;
	}

	// getEstimatedModuleSize
	public float c() {
		return pattern.getEstimatedModuleSize();
	}

	// getCount
	public int d() {
		return pattern.getCount();
	}

	// aboutEquals
	boolean a(float moduleSize, float i, float j) {
		return FinderPatternAccess.aboutEquals(pattern, moduleSize, i, j);
	}

	// combineEstimate
	d b(float i, float j, float newModuleSize) {
		return new d(FinderPatternAccess.combineEstimate(pattern, i, j, newModuleSize));
	}
}
