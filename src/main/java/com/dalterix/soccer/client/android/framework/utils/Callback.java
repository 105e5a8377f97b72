package com.dalterix.soccer.client.android.framework.utils;

/**
 * Argument-less callback with no return value.
 */
public interface Callback {

	void onRefresh();
}
