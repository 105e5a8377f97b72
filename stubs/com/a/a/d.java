// Stand-in for the crash reporting library's reporter: its service can't be had here.
package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Reports to the device log: the start call, the app values and the handled exceptions.
 */
public class d {

	private static final String TAG = "CrashReport";

	/**
	 * Starts reporting for the app of the given context.
	 */
	public static void a(Context context) {
		Log.i(TAG, "Crash reporting started for " + context.getPackageName());
	}

	/**
	 * Records a named text value of the app.
	 */
	public static void a(String key, String value) {
		Log.d(TAG, key + " = " + value);
	}

	/**
	 * Records a named flag of the app.
	 */
	public static void a(String key, boolean value) {
		Log.d(TAG, key + " = " + value);
	}

	/**
	 * Records a named number of the app.
	 */
	public static void a(String key, int value) {
		Log.d(TAG, key + " = " + value);
	}

	/**
	 * Reports an exception the app has handled.
	 */
	public static void a(Throwable t) {
		Log.e(TAG, "Handled exception", t);
	}
}
