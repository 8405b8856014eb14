/*
 * Deletes the stored NameKey and PwdKey entries from KeyValueStore on an AsyncTask background
 * thread. LoginInfoUtil.clearCredentials starts this task after nulling its in-memory copies.
 */
package com.zenromex.cskz.busi.utils;

import android.os.AsyncTask;

import com.zenromex.cskz.busi.cache.KeyValueStore;

/**
 * 清除已保存的用户名和密码
 */
class ClearCredentialsTask extends AsyncTask<Void, Void, Void> {

	// 清空用户名和密码
	protected Void doClearCredentials(Void... params) {
		KeyValueStore.remove("NameKey");
		KeyValueStore.remove("PwdKey");
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doClearCredentials(params);
	}
}
