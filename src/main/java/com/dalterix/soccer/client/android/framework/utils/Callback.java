package com.dalterix.soccer.client.android.framework.utils;

/**
 * Argument-less callback with no return value: a pull-to-refresh list asks its owner to refresh.
 */
public interface Callback {

	void onRefresh();
}
