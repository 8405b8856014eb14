/*
 * Per-page subscriber holding its AssessmentActivity. It ignores login responses from other
 * requests and redraws the result only for those tagged "AssessmentActivity", which
 * AssessmentResultListener sends.
 */
package com.zenromex.cskz.busi.riskassessment;

import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Shows the new result once the login sent after the web assessment has answered.
 */
class AssessmentStatusListener implements EventSubscriber {

	final AssessmentActivity activity;

	AssessmentStatusListener(AssessmentActivity activity) {
		this.activity = activity;
	}

	public void onEventMainThread(LoginResponse response) {
		if ("AssessmentActivity".equals(response.getRequestUrl())) {
			activity.showResult();
		}
	}
}
