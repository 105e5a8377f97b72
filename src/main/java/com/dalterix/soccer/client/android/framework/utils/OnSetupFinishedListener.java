/*
 * Called at most once per startSetup, with code 0 when billing is usable.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Called when the billing helper's setup finishes.
 */
public interface OnSetupFinishedListener {
	void onSetupFinished(ErrorDetails result);
}
