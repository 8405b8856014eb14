/*
 * Device helpers that work through ResourceUtil's context. getUniqueId returns a per-install
 * random id, kept in shared preferences and cached in a static field. Other helpers give the
 * screen size in pixels, with a default when there is no context, a coarse density factor from the
 * width, and whether a network is available.
 */
package com.zenromex.cskz.busi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

/**
 * some common methods for system interaction.
 * 
 */
public class PhoneUtil {
	public enum NFCState {
		NFC_NO_SUPPOERT, NFC_DISABLE, NFC_ENABLE
	}
	
	/**
	 * current device's unique id, a random UUID generated once and kept in preferences.
	 * 
	 * @return the unique id of the current device
	 */
	public static String getUniqueId() {
		// A cached value is returned at once, so preferences are read only until an id has been
		// loaded or saved.
		if (!StringUtil.isEmpty(uniqueId)) {
			return uniqueId;
		}

		// load from preferences
		SharedPreferences prefs = ResourceUtil
				.getSharedPreferences("PREFERENCES_DEVICE");
		uniqueId = prefs.getString("unique_id", null);

		// A missing or empty stored id is replaced with a new one. If saving it fails, null is
		// returned and the next call tries again.
		if (StringUtil.isEmpty(uniqueId)) {
			// generate a new one
			uniqueId = generateUniqueId();
		}
		
		return uniqueId;
	}

	/**
	 * get screen size in pixels.
	 * @return [0]: width; [1]: height
	 */
	public static int[] getScreenSize() {
		Context ctx = ResourceUtil.getContext();
		if (ctx == null) {
			// Default used when no context is set; TixianView's label widths then use 480.
			return new int[] {480, 800};
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);
		return new int[] {metrics.widthPixels, metrics.heightPixels};
	}
	
	public static float getDensityScale() {
		float deviceScreenWidth = getScreenSize()[0];
		// A width of 1080 or more gives 1, 720 to 1079 gives 0.75, and anything narrower gives
		// 0.5; for example, 768 gives 0.75.
		float DENSITY = 0.5f;
		
		if (deviceScreenWidth >= 1080) {
			DENSITY = 1;
		} else if (deviceScreenWidth >= 720) {
			DENSITY = 0.75f;
		}
		
		return DENSITY;
	}
	
	/**
	 * Check if network connection is available.
	 * 
	 * @return true if at least one network connection is available.
	 */
	public static boolean isNetworkAvailable() {
		Context context = ResourceUtil.getContext();
		if (context == null)
			return false;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network counts as unavailable.
		return (netInfo != null) ? netInfo.isAvailable() : false;
	}

	/**
	 * Shared by all getUniqueId calls for the life of the process.
	 */
	private static String uniqueId = null;

	private static String generateUniqueId() {
		SharedPreferences prefs = ResourceUtil
				.getSharedPreferences("PREFERENCES_DEVICE");
		SharedPreferences.Editor editor = prefs.edit();

		String id = UUID.randomUUID().toString();
		editor.putString("unique_id", id);

		// commit writes at once and reports success; on failure the id is dropped so an unsaved id
		// is never returned.
		if (!editor.commit()) {
			id = null;
		}
		return id;
	}
}
