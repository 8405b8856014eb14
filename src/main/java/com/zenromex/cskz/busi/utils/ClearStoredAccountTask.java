/*
 * Runs Account.clearStored for one account on AsyncTask's background thread, so the storage work
 * stays off the main thread; nothing is handed back to onPostExecute.
 */
package com.zenromex.cskz.busi.utils;

import android.os.AsyncTask;

import com.zenromex.cskz.busi.data.Account;

class ClearStoredAccountTask extends AsyncTask<Void, Void,Void> {

	ClearStoredAccountTask(AccountManager accountManager, Account entry) {
		super();
		this.manager = accountManager;
		this.data = entry;
	}

	private final Account data;

	final AccountManager manager;

	protected Void doClearStored(Void... params) {
		Account.clearStored(data);
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doClearStored(params);
	}

}
