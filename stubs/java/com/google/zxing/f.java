// Stand-in for an unavailable library: zxing's shrunk name for Result, a thin adapter handing on
// to the real zxing core (com.google.zxing.Result).
package com.google.zxing;

public final class f {

	private final Result result;

	public f(Result result) {
		this.result = result;
	}

	// getText
	public String a() {
		return result.getText();
	}
}
