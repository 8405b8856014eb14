/*
 * Finishes the owning activity when clicked; initNavigationBar attaches it to the navigation bar's
 * back icon.
 */
package com.zenromex.cskz.busi.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final LockAwareActivity activity;
	BackClickListener(LockAwareActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
