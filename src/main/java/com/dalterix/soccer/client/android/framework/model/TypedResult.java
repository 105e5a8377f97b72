/*
 * Pairs an integer result code with an optional payload; the one-argument constructor leaves the
 * payload null.
 */
package com.dalterix.soccer.client.android.framework.model;

public class TypedResult {

	public int code;
	public Object payload;

	public TypedResult(int code) {
		this(code, null);
	}

	public TypedResult(int code, Object payload) {
		this.code = code;
		this.payload = payload;
	}
}
