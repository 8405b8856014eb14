/*
 * Keeps one static Context, set through setContext, and resolves SharedPreferences, drawables and
 * strings through it. Every getter returns null until a context has been set, so callers must
 * handle null before then.
 */
package com.zenromex.cskz.busi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

public class ResourceUtil {
	private static Context context = null;

	public static Context getContext() {
		return context;
	}

	public static SharedPreferences getSharedPreferences(String key) {

		if (context == null)
			return null;

		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	public static Drawable getDrawable2(int resId) {
		Context context = getContext();
		if (context == null)
			return null;

		return context.getResources().getDrawable(resId);
	}

	public static void setContext(Context context) {
		ResourceUtil.context = context;
	}

	public static String getString2(int resId) {
		Context context = getContext();
		if (context == null)
			return null;

		// Resources.getString throws Resources.NotFoundException for an id that does not exist.
		return context.getResources().getString(resId);
	}
}
