/*
 * Receives the billing setup result. On failure it shows the error; on success, if the activity's
 * helper is still live, it marks setup complete and starts the first inventory query.
 */
package com.dalterix.soccer.client.android.framework.ui4test;

import android.util.Log;

import com.dalterix.soccer.client.android.framework.utils.ErrorDetails;
import com.dalterix.soccer.client.android.framework.utils.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener
{

	final TestInAppBillingActivity activity;

	SetupFinishedListener(TestInAppBillingActivity context)
	{
		activity = context;
	}

	@Override
	public void onSetupFinished(ErrorDetails result)
	{
		Log.d(TestInAppBillingActivity.TAG, "Setup finished.");

		if (!result.isSuccess())
		{
			// there was a problem setting up billing
			activity.messageView.setText("Problem setting up in-app billing: " + result);
        }
        else
        {
            // Query only if the helper has not been disposed of in the meantime
            if (activity.billingHelper != null)
            {
            	// Set before the query starts. onClick ignores every button until this is true, so
            	// after a failed setup the buttons do nothing.
            	activity.isSetupComplete = true;
                
        		Log.d(TestInAppBillingActivity.TAG, "Setup successful. Querying inventory.");
                activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
            }
        }
    }
}
