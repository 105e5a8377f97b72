/*
 * Handles the end of an asynchronous consume of the premium upgrade. Once it has checked that the
 * activity's helper is still live, it reports the outcome in the activity's message view and
 * clears the premium flag on success.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.AuthPayload;
import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.OnConsumeFinishedListener;

class ConsumeFinishedListener implements OnConsumeFinishedListener {

	final TestInAppBillingActivity activity;

	ConsumeFinishedListener(TestInAppBillingActivity context) {
		activity = context;
	}

	@Override
	public void onConsumeFinished(AuthPayload purchase, ErrorDetails result) {
		Log.d(TestInAppBillingActivity.TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

		// if we were disposed of in the meantime, quit.
		if (activity.billingHelper == null)
			return;

		if (result.isSuccess()) {
			// the premium upgrade was consumed, so the user is no longer premium
			Log.d(TestInAppBillingActivity.TAG, "Consumption successful. Provisioning.");
			activity.messageView.setText("Consumption successful. Provisioning.");
			// Only the success branch clears isPremium. After a failed consume the flag keeps its
			// old value, so the Cancel button can try the consume again.
			activity.isPremium = false;
		}
		else {
			activity.messageView.setText("Error while consuming: " + result);
		}
		Log.d(TestInAppBillingActivity.TAG, "End consumption flow.");
	}
}
