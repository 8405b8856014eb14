/*
 * Holds the single AccountManager, created when this class is first used.
 */
package com.zenromex.cskz.busi.utils;

class AccountManagerHolder {
	
	/**
	 * AccountManager 单例对象
	 */
	
	static AccountManager instance = new AccountManager();
}
