/*
 * Bus subscriber, registered by RiskAssessmentInitializer, that lets each posted
 * RiskAssessmentAction start AssessmentActivity from its own activity.
 */
package com.zenromex.cskz.busi.riskassessment;

import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Launches AssessmentActivity for each RiskAssessmentAction.
 */
class AssessmentOpenListener implements EventSubscriber {

	public final void onEvent(RiskAssessmentAction action) {
		action.launch(AssessmentActivity.class);
	}
}
