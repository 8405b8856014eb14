/*
 * Writes LoginInfoUtil.password to KeyValueStore under PwdKey on a background thread. The field is
 * read when the task runs, so a value assigned before then is the one saved.
 */
package com.zenromex.cskz.busi.utils;

import android.os.AsyncTask;

import com.zenromex.cskz.busi.cache.KeyValueStore;
import com.zenromex.cskz.busi.cache.StoreEntry;

class SavePasswordTask extends AsyncTask<Void, Void, Void> {

	protected Void doSavePassword(Void... params) {
		KeyValueStore.save(new StoreEntry("PwdKey",
				LoginInfoUtil.password));
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doSavePassword(params);
	}

}
