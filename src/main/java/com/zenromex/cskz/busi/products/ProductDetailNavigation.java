package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Navigation carrying only the product id, under "KEY_PRODUCT_ID".
 */
public class ProductDetailNavigation extends ActivityNavigator {

	private String productId = "";

	public ProductDetailNavigation(Activity ctx, String productId) {
		super(ctx);
		this.productId = productId;
	}

	@Override
	protected void prepareIntent(Intent i) {
		i.putExtra("KEY_PRODUCT_ID", productId);
	}
}
