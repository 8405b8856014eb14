package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.route.RouteHandler;
import com.zenromex.cskz.busi.route.RouteRequest;

class BuyRecommendCodeRouteListener extends RouteHandler {
	final BuyActivity activity;

	BuyRecommendCodeRouteListener(BuyActivity outer) {
		this.activity = outer;
	}

	/**
	 * Writes the route's "recommendCode" parameter into the EditText returned by
	 * getRecommendCodeInput(). The parameter must be a CharSequence or the cast fails.
	 */
	@Override
	public void handle(RouteRequest request) {
		((BuyPresenter)activity.loadingDialog).getRecommendCodeInput().setText(
				(CharSequence) request.getParams().get("recommendCode"));
	}
}
