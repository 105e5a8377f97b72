/*
 * Handles an inventory query, whether started after setup or by the Check button. Unless the
 * activity's helper was disposed or the query failed, it stores the returned inventory on the
 * activity, recomputes the premium flag from the upgrade purchase and shows that status.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.OnQueryInventoryFinishedListener;
import com.dalterix.soccer.client.android.framework.utils.PurchaseManager;

class QueryInventoryListener implements OnQueryInventoryFinishedListener {

	final TestInAppBillingActivity activity;

	QueryInventoryListener(TestInAppBillingActivity context) {
		activity = context;
	}

	@Override
	public void onQueryInventoryFinished(ErrorDetails result, PurchaseManager inventory) {
		Log.d(TestInAppBillingActivity.TAG, "Query inventory finished.");

		// Have we been disposed of in the meantime? If so, quit.
		if (activity.billingHelper == null)
			return;

		// Is it a failure?
		if (result.isFailure()) {
			activity.messageView.setText("Failed to query inventory: " + result);
			return;
		}

		Log.d(TestInAppBillingActivity.TAG, "Query inventory was successful.");
		// Stored so the Cancel button can later take the upgrade purchase from it to consume; a
		// failed query leaves the previous inventory in place.
		activity.inventory = inventory;

		// Do we have the premium upgrade?
		AuthPayload upgradePurchase = inventory.getPurchase(TestInAppBillingActivity.SKU_UPGRADE);
		// Premium needs both an owned upgrade purchase and a passing verifyPurchase; a missing
		// purchase short-circuits before verification runs.
		activity.isPremium = (upgradePurchase != null && activity.verifyPurchase(upgradePurchase));
		Log.d(TestInAppBillingActivity.TAG, "User is " + (activity.isPremium ? "PREMIUM" : "NOT PREMIUM"));
		activity.messageView.setText("User is " + (activity.isPremium ? "PREMIUM" : "NOT PREMIUM"));
		Log.d(TestInAppBillingActivity.TAG, "Initial inventory query finished; enabling main UI.");
	}
}
