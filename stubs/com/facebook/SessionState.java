// Stand-in for the Facebook SDK's SessionState: Facebook sign-in can't be had here.
package com.facebook;

/**
 * The states a session goes through.
 */
public enum SessionState {
	/** Made, with no sign-in kept from before. */
	CREATED,
	/** Made, with a sign-in kept from before that can be opened again. */
	CREATED_TOKEN_LOADED,
	OPENING,
	OPENED,
	CLOSED_LOGIN_FAILED,
	CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
