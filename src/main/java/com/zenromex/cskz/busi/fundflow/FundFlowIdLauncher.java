/*
 * Adds one fund flow id to the navigation intent under the "FlowIdIntentKey" extra, through the
 * prepareIntent hook of ActivityNavigator.
 */
package com.zenromex.cskz.busi.fundflow;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class FundFlowIdLauncher extends ActivityNavigator {
	private String flowId;

	public FundFlowIdLauncher(Activity activity, String id) {
		super(activity);
		flowId = id;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		intent.putExtra("FlowIdIntentKey", flowId);
	}
}
