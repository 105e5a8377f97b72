/*
 * Gets the result and, only after a verified purchase, the purchase itself.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Called when a purchase flow finishes; purchase is null when it failed.
 */
public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(ErrorDetails result, AuthPayload purchase);
}
