/*
 * Gets the result and the inventory; the inventory is null when the query failed or never started.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Called when the billing helper's inventory query finishes.
 */
public interface OnQueryInventoryFinishedListener {
	void onQueryInventoryFinished(ErrorDetails result, PurchaseManager inventory);
}
