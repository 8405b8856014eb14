/*
 * Answers the web assessment's completion event by sending a login under the tag
 * "AssessmentActivity", the tag AssessmentStatusListener checks. It holds no state, so one static
 * instance serves all pages.
 */
package com.zenromex.cskz.busi.riskassessment;

import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.view.browser.RiskAssessmentEvent;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * The web assessment has finished and the server holds the new risk level. Logging in again
 * brings it into UserStatusUtil (riskLevel, riskLevelValue), which AssessmentActivity shows.
 */
class AssessmentResultListener implements EventSubscriber {

	public void onEventMainThread(RiskAssessmentEvent event) {
		AccountManager.send("AssessmentActivity", true);
	}
}
