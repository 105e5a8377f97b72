/*
 * Holds the outcome of an asynchronous task as a result object and an exception, each set and read
 * on its own and null until set.
 */
package com.dalterix.soccer.client.android.framework.model;

public class AsyncResult {
	private Object result;
	private Exception error;
	
	public Object getResult() { return result; }
	public void setError(Exception error) { this.error = error; }	
	public void setResult(Object result) { this.result = result; }
	public Exception getError() { return error; }	
}
