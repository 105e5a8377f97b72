// Stand-in for the Facebook SDK's SessionLoginBehavior: Facebook sign-in can't be had here.
package com.facebook;

/**
 * How the user signs in.
 */
public enum SessionLoginBehavior {
	/** In a web dialog rather than the Facebook app. */
	SUPPRESS_SSO
}
