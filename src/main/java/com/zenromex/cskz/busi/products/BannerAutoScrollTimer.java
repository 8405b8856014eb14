/*
 * On each tick, advances the banner pager one page and wraps to the first page after the last;
 * finishing does nothing.
 */
package com.zenromex.cskz.busi.products;

import android.os.CountDownTimer;

class BannerAutoScrollTimer extends CountDownTimer {
	final BannerView outer;
	private final ProductBannerAdapter adapter;

	BannerAutoScrollTimer(BannerView outer2, long millisInFuture,
			long countDownInterval, ProductBannerAdapter adapter) {
		super(millisInFuture, countDownInterval);
		this.outer = outer2;
		this.adapter = adapter;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onTick(long millisUntilFinished) {
		int curIndex = this.outer.pager.getCurrentItem();
		curIndex++;
		// With 3 pages, index 2 becomes 3, which reaches getCount, so the pager returns to 0.
		int nextIndex = curIndex >= this.adapter.getCount() ? 0
				: curIndex;
		this.outer.pager.setCurrentItem(nextIndex);
	}
}
