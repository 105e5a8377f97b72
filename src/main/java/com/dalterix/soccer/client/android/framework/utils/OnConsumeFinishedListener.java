/*
 * Gets back the purchase it was handed, together with the consume result.
 */
package com.dalterix.soccer.client.android.framework.utils;

/**
 * Called when the consumption of a purchase finishes.
 */
public interface OnConsumeFinishedListener {
	void onConsumeFinished(AuthPayload purchase, ErrorDetails result);
}
