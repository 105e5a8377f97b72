/*
 * Background task that obtains a device token string and, when one is returned, restarts loader 14
 * with it. doInBackground calls gcmClient's a method with Constants.getNumericCodeString() and
 * turns an IOException into null. onPostExecute then passes the result to onRegistered on the main
 * thread.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.model.Constants;

import java.io.IOException;

class RegisterDeviceTokenTask extends AsyncTask<Void, Void, String> {

	final TFVDalteRixClientActivity activity;

	public RegisterDeviceTokenTask(
			TFVDalteRixClientActivity activityRef, Context context,
			a gcmClient) {
		activity = activityRef;
		this.gcmClient = gcmClient;
	}

	private a gcmClient;

	@Override
	protected String doInBackground(Void... params) {
		String registrationId = null;
		try {
			registrationId = gcmClient
					.a(Constants.getNumericCodeString());
		} catch (IOException ex) {
			// registration failed, null is returned
		}

		return registrationId;
	}

	protected void onRegistered(String deviceToken) {

		// Null or empty tokens are dropped. restartLoader with id 14 discards any earlier loader
		// of that id, so a fresh request uses the new bundle.
		if (deviceToken != null && !deviceToken.equals("")) {
			Bundle bundle = new Bundle();
			bundle.putString("com.dalterix.soccer.client.android.extra_registration_id",
					deviceToken);

			activity.getSupportLoaderManager().restartLoader(14, bundle,
					activity.menuAdapterListener);
		}

	}

	@Override
	protected void onPostExecute(String result) {
		onRegistered(result);
	}

}
