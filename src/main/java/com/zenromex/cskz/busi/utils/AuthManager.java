/*
 * Holds app checks. Four native methods return values computed in native code. Two private helpers
 * report the hash code of the package's first signing certificate and the CRC of classes.dex in
 * the installed package, each as a decimal string that is "0" when the value cannot be read.
 * StartActivity calls getU after the lock screen returns and exits when it is false.
 */
package com.zenromex.cskz.busi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AuthManager {
	public AuthManager() {
	}

	public native String getM();

	public native String getS();

	public native String getD();

	public native boolean getU();
	
	// hash code of the first signing certificate, "0" if unavailable
	private static String getB(Context context) {
		int result = 0;

		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] signs = info.signatures;
			if (signs != null && signs.length > 0) {
				result = signs[0].hashCode();
			}
		} catch (Exception e) {
		}

		return String.valueOf(result);
	}
	
	/**
	 * The params argument is ignored; the context comes from ResourceUtil.
	 */
	public static String getBb(String params) {
		return getB(ResourceUtil.getContext());
	}
	
	// CRC of classes.dex inside the installed package, "0" if unavailable
	private static String getC(Context context) {
		Long result = 0L;

		ZipFile z = null;

		try {
			z = new ZipFile(context.getPackageCodePath());
			ZipEntry zipEntry = z.getEntry("classes.dex");
			// If there is no such entry, getEntry returns null and the exception from getCrc is
			// caught, leaving the result at 0.
			result = zipEntry.getCrc();
		} catch (Exception e) {
			result = 0L;
		} finally {
			// Closed in finally so the file is released even when reading the entry failed.
			if (z != null) {
				try {
					z.close();
				} catch (IOException e) {
				}
			}
		}

		return String.valueOf(result);
	}
}
