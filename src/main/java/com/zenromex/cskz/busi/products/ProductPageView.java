/*
 * Contract for a screen that displays a ProductDetail and exposes its back view.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;

public interface ProductPageView {
	void showProducts(ProductDetail product);
    View getBackView();
}
