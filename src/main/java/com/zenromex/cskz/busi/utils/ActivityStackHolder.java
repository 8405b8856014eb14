package com.zenromex.cskz.busi.utils;

class ActivityStackHolder {
	/**
	 * AppManager 单例对象
	 */
	
	static AppManager instance = new  AppManager();
}
