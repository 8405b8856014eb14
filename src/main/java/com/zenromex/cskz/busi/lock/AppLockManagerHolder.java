/*
 * Lazy holder: the single AppLockManager is created when getInstance first touches this class.
 */
package com.zenromex.cskz.busi.lock;

class AppLockManagerHolder {
	static AppLockManager instance = new AppLockManager();
}
