/*
 * Route handler that reads the loanId and recommendCode parameters from a route request and starts
 * the activity's best-loan bid with them.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.route.RouteHandler;
import com.zenromex.cskz.busi.route.RouteRequest;

import java.util.Map;

class LoanRouteHandler extends RouteHandler {

	final MainActivity activity;

	LoanRouteHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(RouteRequest routeRequest) {
		Map<?, ?> data = routeRequest.getParams();
		// A missing key passes null, while a value that is not a String throws ClassCastException.
		activity.doBestLoanBid((String) data.get("loanId"), (String) data.get("recommendCode"));
	}
}
