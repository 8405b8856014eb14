/*
 * Fills the referrer code field on registration step two with the route request's recommendCode
 * parameter. It reaches the field by casting the activity's loadingDialog to RegistStep2View.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.route.RouteHandler;
import com.zenromex.cskz.busi.route.RouteRequest;

/**
 * 推荐人识别码视图处理，RegistStep2Activity
 * */
class RecommendCodeRouteHandler extends RouteHandler {

	final RegistStep2Activity activity;

	RecommendCodeRouteHandler(RegistStep2Activity activity) {
		this.activity = activity;
	}

	/**
	 * The parameter is cast to CharSequence, so a non-text value throws.
	 */
	@Override
	public void handle(RouteRequest request) {
		((RegistStep2View) activity.loadingDialog).getRecommendCodeEdit().setText((CharSequence) request.getParams().get("recommendCode"));
	}
}
