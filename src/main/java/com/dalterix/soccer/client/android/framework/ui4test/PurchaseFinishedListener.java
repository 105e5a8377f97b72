/*
 * Receives the result of the purchase flow started by
 * TestInAppBillingActivity.launchUpgradePurchase. It stops if the activity's helper was disposed,
 * and on a failed result or a purchase that verifyPurchase rejects it shows an error and returns.
 * Otherwise, for the upgrade SKU only, it writes every field of the purchase into the message view
 * and sets the activity's premium flag.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.OnPurchaseFinishedListener;

import java.util.Locale;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {

	final TestInAppBillingActivity activity;

	PurchaseFinishedListener(TestInAppBillingActivity context) {
		activity = context;
	}

	@Override
	public void onPurchaseFinished(ErrorDetails result, AuthPayload purchase) {
		Log.d(TestInAppBillingActivity.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

		// if we were disposed of in the meantime, quit.
		if (activity.billingHelper == null)
			return;

		// Checked before verifyPurchase and getSku, so neither of them runs for a failed purchase.
		if (result.isFailure()) {
			activity.messageView.setText("Error purchasing: " + result);
			return;
		}
		if (!activity.verifyPurchase(purchase)) {
			activity.messageView.setText("Error purchasing. Authenticity verification failed.");
			return;
		}

		Log.d(TestInAppBillingActivity.TAG, "Purchase successful.");

		// A purchase of any other SKU passes both checks but changes nothing: no message is set
		// and isPremium keeps its old value.
		if (purchase.getSku().equals(TestInAppBillingActivity.SKU_UPGRADE)) {
			Log.d(TestInAppBillingActivity.TAG, "Purchase is premium upgrade. Congratulating user.");
				
				String sItemType = String.format(Locale.US, "ItemType: %s\n", purchase.getItemType());
	            String sOrderId = String.format(Locale.US, "OrderId: %s\n", purchase.getOrderId());
	            String sPackageName = String.format(Locale.US, "PackageName: %s\n", purchase.getPackageName());
	            String sSku = String.format(Locale.US, "Sku: %s\n", purchase.getSku());
	            // Locale.US fixes the digits used for %d, so the text is the same whatever the
	            // device locale.
	            String sPurchaseTime = String.format(Locale.US, "PurchaseTime: %d\n", purchase.getPurchaseTime());
	            String sPurchaseState = String.format(Locale.US, "PurchaseState: %d\n", purchase.getPurchaseState());
	            String sDeveloperPayload = String.format(Locale.US, "DeveloperPayload: %s\n", purchase.getDeveloperPayload());
	            String sToken = String.format(Locale.US, "Token: %s\n", purchase.getToken());
	            String sOriginalJson = String.format(Locale.US, "OriginalJson: %s\n", purchase.getOriginalJson());
	            String sSignature = String.format(Locale.US, "Signature: %s\n", purchase.getSignature());

				// Each part ends in a newline, so the view shows one field per line under the
				// thank-you heading.
				activity.messageView.setText("Thank you for upgrading to premium!\n" + sItemType +
		            	sOrderId + sPackageName + sSku + sPurchaseTime + sPurchaseState +
		            	sDeveloperPayload + sToken + sOriginalJson + sSignature);
			
			activity.isPremium = true;
		}
	}
}
