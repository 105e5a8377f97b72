/*
 * Reports whether Google Play services can be used on this device; it returns true only when the
 * availability check gives SUCCESS.
 */
package com.dalterix.soccer.client.android.framework.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesChecker{

	public static boolean isAvailable(Context context){
		boolean available = false;
		int errorCode =GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

		// Any other result code, for example a missing or outdated install, leaves the result
		// false.
		if (errorCode != ConnectionResult.SUCCESS){
			// recoverable errors are still reported as unavailable
			if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)){
			}
		}else{
			available = true;
		}
		return available;
	}
}
