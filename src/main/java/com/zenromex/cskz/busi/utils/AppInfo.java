/*
 * Reads the running app's channel and version details from its PackageManager, using the Context
 * held by ResourceUtil. The channel readers return a fixed default string when the lookup throws.
 * getVersionName returns an empty string when there is no context or no package info.
 */
package com.zenromex.cskz.busi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * App信息类，用于渠道获取，软件版本信息获取
 * 
 */

public class AppInfo {
	public static String getChannelName() {
		Context context = ResourceUtil.getContext();
		String name = "易贷官网";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// A missing metaData bundle throws and keeps the default. A missing UMENG_CHANNEL key
			// makes getString return null, which String.valueOf turns into the text "null".
			name = String.valueOf(appInfo.metaData.getString("UMENG_CHANNEL"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * 获取Manifest里面meta-data中的渠道ID
	 * 
	 * @return
	 */
	public static String getChannelCode() {
		Context context = ResourceUtil.getContext();
		String id = "1000";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// getInt returns 0 for a missing key, so a missing CHANNEL yields "0" rather than the
			// default "1000".
			id = String.valueOf(appInfo.metaData.getInt("CHANNEL"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取app 版本号
	 * 
	 * @return
	 */
	public static String getVersionName() {
		Context context = ResourceUtil.getContext();
		String name = "";
		if (context == null) {
			return name;
		}

		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		if (info == null) {
			return name;
		}

		return info.versionName;
	}
}
