/*
 * Navigates to a fund flow screen and lets the FundFlowType write itself into the intent. The
 * one-argument constructor falls back to FundFlowType.ALL.
 */
package com.zenromex.cskz.busi.fundflow;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class FundFlowTypeLauncher extends ActivityNavigator {
	private FundFlowType flowType = FundFlowType.ALL;

	public FundFlowTypeLauncher(Activity activity) {
		super(activity);
	}

	public FundFlowTypeLauncher(Activity activity, FundFlowType type) {
		super(activity);
		flowType = type;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		flowType.saveFieldIntoIntent(intent);
	}
}
