/*
 * Does startup work off the UI thread: it touches the storage directory, loads account data and
 * waits three seconds so the splash stays visible. It then calls the activity back on the UI
 * thread to route onward.
 */
package com.zenromex.cskz.busi.start;

import android.os.AsyncTask;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.utils.AccountManager;

class StartTask extends AsyncTask<String, Object, Boolean> {
	final StartActivity activity;
	
	StartTask(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return runInit(params);
	}
	
	protected Boolean runInit(String... params) {
		ServerConfig.getStorageDir();
				
		AccountManager.getInstance().loadData();
		
		try {
			// If the wait is interrupted it ends early but still returns true, and runInit never
			// returns false.
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
		}

		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onInitDone(result);
	}
	
	protected void onInitDone(Boolean result) {
		activity.showLockIfNeeded();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
