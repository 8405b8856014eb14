/*
 * Writes LoginInfoUtil.userName to KeyValueStore under NameKey on a background thread. The field
 * is read when the task runs, so a value assigned before then is the one saved.
 */
package com.zenromex.cskz.busi.utils;

import android.os.AsyncTask;

import com.zenromex.cskz.busi.cache.KeyValueStore;
import com.zenromex.cskz.busi.cache.StoreEntry;

class SaveUserNameTask extends AsyncTask<Void, Void, Void> {

	protected Void doSaveUserName(Void... params) {
		KeyValueStore.save(new StoreEntry("NameKey",
				LoginInfoUtil.userName));
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doSaveUserName(params);
	}

}
