/*
 * Navigator posted as a bus event: AssessmentOpenListener receives it and calls launch with
 * AssessmentActivity, starting from the activity passed in.
 */
package com.zenromex.cskz.busi.riskassessment;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Opens the risk assessment page; it carries no extras.
 */
public class RiskAssessmentAction extends ActivityNavigator {

	public RiskAssessmentAction(Activity activity) {
		super(activity);
	}

	@Override
	protected void prepareIntent(Intent intent) {
	}
}
