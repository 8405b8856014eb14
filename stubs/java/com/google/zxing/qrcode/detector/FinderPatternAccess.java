// Part of the zxing shrunk-name stand-ins (see com.google.zxing.qrcode.a.d): reaches the
// package-private members of the real zxing core's FinderPattern, which the adapter hands on to.
package com.google.zxing.qrcode.detector;

public final class FinderPatternAccess {

	private FinderPatternAccess() {
	}

	public static FinderPattern create(float posX, float posY, float estimatedModuleSize) {
		return new FinderPattern(posX, posY, estimatedModuleSize);
	}

	public static boolean aboutEquals(FinderPattern pattern, float moduleSize, float i, float j) {
		return pattern.aboutEquals(moduleSize, i, j);
	}

	public static FinderPattern combineEstimate(FinderPattern pattern, float i, float j, float newModuleSize) {
		return pattern.combineEstimate(i, j, newModuleSize);
	}
}
