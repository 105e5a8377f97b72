package com.dalterix.soccer.client.android.framework.utils;

/**
 * 
 * Wraps an error around a Java Exception
 * 
 */
public class AppException extends Exception {

	ErrorDetails error;

	public AppException(int errorCode, String description) {
		this(new ErrorDetails(errorCode, description));
	}

	public AppException(int errorCode, String description,
			Exception chainedException) {
		this(new ErrorDetails(errorCode, description), chainedException);
	}

	/**
	 * Wraps an error description around a Java Exception
	 * 
	 * @param error
	 */
	public AppException(ErrorDetails error) {
		this(error, null);
	}

	/**
	 * Wraps an error description around a Java Exception, allowing for chaining
	 * exceptions
	 * 
	 * @param error
	 * @param chainedException
	 */
	public AppException(ErrorDetails error, Exception chainedException) {
		// The ErrorDetails description becomes the exception message, so error must not be null.
		super(error.getDescription(), chainedException);
		this.error = error;
	}

	/**
	 * @return the error
	 */
	public ErrorDetails getError() {
		return error;
	}

}
