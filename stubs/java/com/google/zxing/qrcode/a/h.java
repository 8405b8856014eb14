// Stand-in for an unavailable library: zxing's shrunk name for FinderPatternInfo, a thin adapter
// handing on to the real zxing core (com.google.zxing.qrcode.detector.FinderPatternInfo).
package com.google.zxing.qrcode.a;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

public final class h {

	final FinderPatternInfo info;

	public h(d[] patternCenters) {
		FinderPattern[] patterns = new FinderPattern[patternCenters.length];
		for (int i = 0; i < patternCenters.length; i++) {
			patterns[i] = patternCenters[i].pattern;
		}
		info = new FinderPatternInfo(patterns);
	}
}
