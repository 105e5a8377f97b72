// Stand-in for the Facebook SDK's Response: Facebook's Graph service can't be had here.
package com.facebook;

import com.facebook.model.GraphUser;

/**
 * The answer to a request: the user asked for, or the error that kept it from being done.
 */
public class Response {

	final GraphUser user;
	private final Exception error;

	Response(GraphUser user, Exception error) {
		this.user = user;
		this.error = error;
	}

	/**
	 * Why the request failed, or null when it was done.
	 */
	public Exception getError() {
		return error;
	}
}
