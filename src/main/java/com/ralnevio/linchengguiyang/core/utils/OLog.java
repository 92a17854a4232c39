/*
 * Thin wrappers over android.util.Log: info and i both log at info level, and debug and d both log
 * at debug level. LOG_TAG is a shared tag callers may pass, but each method logs under whatever
 * tag it is given.
 */
package com.ralnevio.linchengguiyang.core.utils;

import android.util.Log;

/**
 * The app's log: one tag and the levels its callers use.
 */
public final class OLog {
	public static final String LOG_TAG = "onecity";

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}
