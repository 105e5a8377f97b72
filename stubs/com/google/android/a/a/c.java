// Stand-in for the licensing library's answer listener: the licensing library can't be had here.
package com.google.android.a.a;

/**
 * The receiving end of the licence server's answer to one check.
 */
abstract class c {

	/**
	 * Takes the server's response code with the signed response data and its signature.
	 */
	public abstract void a(int responseCode, String responseData, String signature);

}
