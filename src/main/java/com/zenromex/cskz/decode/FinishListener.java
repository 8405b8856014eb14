/*
 * Finishes the given activity from any of three hooks: a dialog cancel, a dialog button click, or
 * being run as a Runnable, all of which call run.
 */
package com.zenromex.cskz.decode;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener 
	implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable {

	private final Activity activityToFinish;

	public FinishListener(Activity activityToFinish) {
		this.activityToFinish = activityToFinish;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		run();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		run();
	}

	@Override
	public void run() {
		activityToFinish.finish();
	}

}
