/*
 * Holds the user name and password in encrypted form and persists them in KeyValueStore under
 * NameKey and PwdKey. Each save encrypts with AesCrypto.encrypt keyed by AuthManager.getS and
 * stores only when encryption yields non-empty text. getCredentials reloads from the store when
 * either cached value is empty, then returns the decrypted pair. Single-field saves and clearing
 * hand the storage work to background tasks, while saveCredentials writes on the calling thread.
 */
package com.zenromex.cskz.busi.utils;

import com.zenromex.cskz.busi.cache.KeyValueStore;
import com.zenromex.cskz.busi.cache.StoreEntry;

/**
 * 用户登录值存取类
 */
public class LoginInfoUtil {

	/**
	 * These fields hold encrypted text. SavePasswordTask and SaveUserNameTask read them when they
	 * run, not when they are created.
	 */
	static String userName = null;

	static String password = null;

	public static void clearCredentials() {
		userName = null;
		password = null;
		// The fields are nulled first, so getCredentials falls back to the store, which may still
		// hold both values until this task has run.
		new ClearCredentialsTask().execute();
	}

	public static void savePassword(String password) {

		String newpassword = null;
		try {
			newpassword = AesCrypto.encrypt(new AuthManager().getS(), password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (StringUtil.isEmpty(newpassword) == false) {
			LoginInfoUtil.password = newpassword;
			new SavePasswordTask().execute();
		}
	}

	public static void saveCredentials(String userName, String password) {
		String newpassword = null;
		String newusername = null;
		try {
			newusername = AesCrypto.encrypt(new AuthManager().getS(), userName);
			newpassword = AesCrypto.encrypt(new AuthManager().getS(), password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (StringUtil.isEmpty(newpassword) == false && StringUtil.isEmpty(newusername) == false) {
			LoginInfoUtil.userName = newusername;
			LoginInfoUtil.password = newpassword;
			KeyValueStore.save(new StoreEntry("NameKey",
					LoginInfoUtil.userName));
			KeyValueStore.save(new StoreEntry("PwdKey",
					LoginInfoUtil.password));
		}
	}

	public static void saveUserName(String userName) {

		String newusername = null;
		try {
			newusername = AesCrypto.encrypt(new AuthManager().getS(), userName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (StringUtil.isEmpty(newusername) == false) {
			LoginInfoUtil.userName = newusername;
			new SaveUserNameTask().execute();
		}
	}

	public static String[] getCredentials() {
		// The store is read again only when a cached value is empty. StringUtil.isEmpty also
		// treats the text null as empty.
		if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(password)) {
			userName = KeyValueStore.get("NameKey");
			password = KeyValueStore.get("PwdKey");
		}
		String name = userName;
		String pwd = password;
		if (StringUtil.isEmpty(name) == false && StringUtil.isEmpty(pwd) == false) {
			String newpassword = null;
			String newusername = null;
			try {
				newusername = AesCrypto.decrypt(new AuthManager().getS(), name);
				newpassword = AesCrypto.decrypt(new AuthManager().getS(), pwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A decryption failure leaves a value null, so the method returns null just as it does
			// when nothing was saved.
			if (StringUtil.isEmpty(newpassword) == false && StringUtil.isEmpty(newusername) == false) {
				return new String[] { newusername, newpassword };
			}
		}

		return null;
	}

}
