/*
 * Puts the product id under "mProductId" and the recommend code under "recommendCode"; these keys
 * differ from BuyNavigation's, so the receiving screen must read these exact names.
 */
package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class InvestNavigation extends ActivityNavigator {

	private String productId = "";
	private String recommendCode=null;

	public InvestNavigation(Activity ctx, String productId,
			String recommendCode) {
		super(ctx);
		this.productId = productId;
		this.recommendCode= recommendCode;
	}

	@Override
	protected void prepareIntent(Intent i) {
		i.putExtra("mProductId", productId);
		i.putExtra("recommendCode", recommendCode);
	}
}
