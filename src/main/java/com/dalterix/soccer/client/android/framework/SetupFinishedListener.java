package com.dalterix.soccer.client.android.framework;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.OnSetupFinishedListener;

/**
 * Listener that's called when setup finishes; on success the inventory is queried.
 */
class SetupFinishedListener implements OnSetupFinishedListener {

	final TFVDalteRixClientActivity activity;

	SetupFinishedListener(TFVDalteRixClientActivity activityRef) {
		activity = activityRef;
	}

	@Override
	public void onSetupFinished(ErrorDetails setupResult) {
		Log.d("TFVNotes4CoachClientActivity", "Setup finished.");
		if (setupResult.isSuccess()) {
			// Setup can finish after the helper is released, so a null helper means the callback
			// is dropped and setupFinished stays false.
			if (activity.billingHelper == null) return;
			activity.setupFinished = true;
			// Setup succeeded, now query the inventory.
			Log.d("TFVNotes4CoachClientActivity", "Setup successful. Querying inventory.");
			// The inventory query only starts once setup succeeded; a failed setup logs the finish
			// and does nothing else.
			activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
		}
	}

}
