package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.model.Constants;

import java.io.IOException;

/**
 * Task that fetches the device registration ID and sends it to the server.
 */
class GcmRegistrationTask extends AsyncTask<Void, Void, String> {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;
	private a gcmInstance;

	public GcmRegistrationTask(final UserWallListFragment fragment, final Context context, final a instance) {
		super();

		this.fragment = fragment;
		this.gcmInstance = instance;
	}

	/**
	 * Fetches the registration ID.
	 * 
	 * @param params
	 * 			are passed but ignored.
	 * @return
	 * 			the registration ID or null if something went wrong.
	 */
	protected String fetchRegistrationId(final Void... params) {
		String result = null;
		try {
			// Blocking call, so it runs only from doInBackground.
			result = this.gcmInstance.a(Constants.getNumericCodeString());
		} catch (IOException e) {
			// Registration failed; null is returned.
		}
		return result;
	}

	/**
     * As the registration ID fetch is async, the registration ID is
     * delivered from the main thread.
     *
     * @param registrationId
     * 			the fetched registration ID.
     */
    protected void deliverRegistrationId(final String registrationId) {
    	// The task may finish after the fragment is detached; its loader manager is used only
    	// while added.
    	if (fragment.isAdded()) {
    		// Null means the fetch failed; an empty id is also dropped, so nothing is sent to the
    		// server.
    		if ((registrationId != null) && !(registrationId.equals(""))) {
	    		// Update the device token on the server.
	    		final Bundle arguments = new Bundle();
	    		arguments.putString("com.dalterix.soccer.client.android.extra_registration_id", registrationId);
	    		// Loader id 14 is paired with followCallbacks, which reads the registration id
	    		// key.
	    		fragment.getLoaderManager().restartLoader(14, arguments, fragment.followCallbacks);
	    	}
    	}
    }

    /**
	 * Overridden super's method. Fetches the registration ID.
	 * 
	 * @param params
	 * 			are passed but ignored.
	 * @return
	 * 			the registration ID or null if something went wrong.
	 */
	@Override
	protected String doInBackground(final Void... params) {
		return fetchRegistrationId(params);
	}

	@Override
	protected void onPostExecute(final String registrationId) {
		deliverRegistrationId(registrationId);
	}
}
