/*
 * Click listener attached to the Version row when an update is found; it keeps the agent's
 * response and shows its update dialog over the given activity.
 */
package com.zenromex.cskz.busi.aboutus;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class UpdateDialogListener implements View.OnClickListener {

	final AboutUsActivity activity;
	private final UpdateResponse response;

	UpdateDialogListener(AboutUsActivity activity, UpdateResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onClick(View v) {
		UmengUpdateAgent.showUpdateDialog(activity, response);
	}

}
