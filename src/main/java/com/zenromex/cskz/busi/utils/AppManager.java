/*
 * Tracks open Activity instances in one list so finishAll can close all of them. The single shared
 * instance comes from AppManagerHolder.
 */
package com.zenromex.cskz.busi.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序Activity管理类
 */

public class AppManager {

	AppManager(){
		
	}
	public static AppManager getInstance(){
		return AppManagerHolder.instance;
	}
	
	/**
	 * 已添加的activity对象
	 */
	
	private List activities = new ArrayList();
	
	public void add(Activity activity){
		activities.add(activity);
	}

	public void remove(Activity activity){
		activities.remove(activity);
	}

	/**
	 * 销毁全部的Activty
	 */
	
	public void finishAll(){
		// Calling finish does not take entries out of the list; they stay until remove is called
		// for them.
		for (Object object : activities) {
			((Activity)object).finish();
		}
	}
}
