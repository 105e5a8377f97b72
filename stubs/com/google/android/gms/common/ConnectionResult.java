// Stand-in for Google Play services' ConnectionResult: the device's Play services can't be had here.
package com.google.android.gms.common;

/**
 * Result codes of the Play services check. Only the code for success is used.
 */
public class ConnectionResult {

	/** The services are there and can be used. */
	public static final int SUCCESS = 0;
}
