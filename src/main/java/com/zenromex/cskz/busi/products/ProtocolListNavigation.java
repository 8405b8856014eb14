/*
 * Sets up a navigation to a product's protocol list; the constructor keeps the product id and
 * prepareIntent copies it into the launching intent, the only extra it adds.
 */
package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Opens the protocol list of a product, carrying only its id, under "KEY_PRODUCT_ID".
 */
public class ProtocolListNavigation extends ActivityNavigator {

	private String productId = "";

	public ProtocolListNavigation(Activity ctx, String productId) {
		super(ctx);
		this.productId = productId;
	}

	@Override
	protected void prepareIntent(Intent i) {
		i.putExtra("KEY_PRODUCT_ID", productId);
	}
}
