/*
 * Holds the single AppManager, created when this class is first used.
 */
package com.zenromex.cskz.busi.utils;

class AppManagerHolder {
	/**
	 * AppManager 单例对象
	 */
	
	static AppManager instance = new  AppManager();
}
