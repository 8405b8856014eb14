/*
 * Hands the single static AssessmentOpenListener to the global bus; every init call passes the
 * same instance, so it should run once.
 */
package com.zenromex.cskz.busi.riskassessment;

import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class RiskAssessmentInitializer {

	private static final EventSubscriber listener = new AssessmentOpenListener();

	public static final void init() {
		EventBus.getInstance().register(listener);
	}
}
