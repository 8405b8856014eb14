/*
 * Both logging methods have empty bodies, so calls to them produce no output.
 */
package com.zenromex.cskz.busi.utils;

public class Logger {

	public static String TAG = "debug_cskz";

	public static void debug(String tag, String msg) {
	}

	public static void info(String tag, String msg) {
	}
}
