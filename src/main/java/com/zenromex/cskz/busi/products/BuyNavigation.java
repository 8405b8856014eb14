package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Navigation to the buy screen. The extras keys must match what the receiving activity reads.
 */
public class BuyNavigation extends ActivityNavigator {

	private String productId = "";
	private String recommendCode = "";

	public BuyNavigation(Activity activity, String productId,
			String recommendCode) {
		super(activity);
		this.productId = productId;
		this.recommendCode = recommendCode;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		// Uses the same product id key as ProtocolListNavigation. Null constructor arguments go
		// into the intent as null.
		intent.putExtra("KEY_PRODUCT_ID", productId);
		intent.putExtra("KEY_RECOUND", recommendCode);
	}
}
