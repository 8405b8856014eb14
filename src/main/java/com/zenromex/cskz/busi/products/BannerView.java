/*
 * Hosts a banner pager with a row of page indicators and keeps the selected indicator matching the
 * selected page. startAutoScroll drives the pager through a BannerAutoScrollTimer, which reads the
 * package-visible pager field. showIndicators should be given the adapter's page count so that
 * indicator indexes line up with page indexes.
 */
package com.zenromex.cskz.busi.products;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenromex.cskz.R;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
	ViewPager pager = null;
	private LinearLayout indicatorLayout = null;
	private Context context = null;
    private CountDownTimer timer = null;

	public BannerView(Context ctx) {
		super(ctx);
		this.context = ctx;
		this.initView(null);
	}

	private void initView(AttributeSet attrs) {
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		layoutInflater.inflate(R.layout.banner_layout, this);
		this.pager = (ViewPager) this.findViewById(R.id.banner_pager);
		this.pager.setOnPageChangeListener(this);
		// Keeps up to two pages on each side of the current one attached to the pager.
		this.pager.setOffscreenPageLimit(2);
		this.indicatorLayout = (LinearLayout) this
				.findViewById(R.id.banner_indicators);
	}
	
	@Override
	public void onPageSelected(int arg0) {
		// Indicator i is selected only when i equals the new page index; an index past the last
		// indicator leaves all of them unselected.
		for (int i = 0; i < this.indicatorLayout.getChildCount(); i++) {
			if (i==arg0) {
				this.indicatorLayout.getChildAt(i).setSelected(true);				
			} else {
				this.indicatorLayout.getChildAt(i).setSelected(false);
			}
		}		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	public void startAutoScroll(ProductBannerAdapter adapter) {
		// Cancelling first ensures that only one timer advances the pager after repeated calls.
		if (this.timer !=null) {
			this.timer.cancel();
		}
		if (adapter.getCount()>1) {
			// Ticks every 5000 ms for 1800000 ms, which is 30 minutes; after that onFinish does
			// nothing, so auto-scroll stops.
			this.timer = new BannerAutoScrollTimer(this, 1800000, 5000, adapter);
			timer.start();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	/**
	 * Builds one indicator per page and selects the first, so at least one page is expected. Below
	 * two pages the row is hidden.
	 */
	public void showIndicators(int pageNum) {
		this.indicatorLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this.context);
		for (int i = 0; i < pageNum; i++) {
			View indicator = inflater.inflate(R.layout.banner_indicator, null);
			this.indicatorLayout.addView(indicator);
		}
		this.indicatorLayout.getChildAt(0).setSelected(true);
		this.indicatorLayout.setVisibility(pageNum < 2 ? View.GONE : View.VISIBLE);
	}

	public void setAdapter(ProductBannerAdapter adapter) {
		this.pager.setAdapter(adapter);
	}
}
