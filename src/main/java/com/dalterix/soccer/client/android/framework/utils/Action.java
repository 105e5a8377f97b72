package com.dalterix.soccer.client.android.framework.utils;

/**
 * Argument-less action with no return value.
 */
public interface Action {
	void onLoadMore();
}
