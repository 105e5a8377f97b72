package com.dalterix.soccer.client.android.framework.utils;

/**
 * Argument-less action with no return value: a list scrolled to its end asks its owner for more.
 */
public interface Action {
	void onLoadMore();
}
