// Stand-in for Google Play services' GooglePlayServicesUtil: the device's Play services can't be had here.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Checks for Play services. The stand-ins of push messaging and registration tokens are always
 * there, so the services count as available.
 */
public class GooglePlayServicesUtil {

	/**
	 * Always {@link ConnectionResult#SUCCESS}.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/**
	 * Only success is ever answered, so no error can be recovered by the user.
	 */
	public static boolean isUserRecoverableError(int errorCode) {
		return false;
	}
}
