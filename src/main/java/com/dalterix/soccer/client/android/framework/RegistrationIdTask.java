/*
 * Fetches a registration id in the background using the token source it is given. It then either
 * sends the id to the server through the fragment's loader or, when none was obtained, runs
 * LogoutTask directly. Message 3 on the shared progress dialog is shown while fetching and removed
 * when the fetch ends.
 */
package com.dalterix.soccer.client.android.framework;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.b.a;
import com.dalterix.soccer.client.android.framework.model.Constants;

import java.io.IOException;

class RegistrationIdTask extends AsyncTask<Void, Void, String> {
	private com.google.android.gms.b.a instanceID;
	final SettingsFragment settingsFragment;
	
	public RegistrationIdTask(SettingsFragment fragment, Context context, a instanceId){
		settingsFragment = fragment;
		instanceID = instanceId;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		return fetchRegistrationId(arg0);
	}

	@Override
	protected void onPostExecute(String id) {
		onRegistrationIdFetched(id);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		settingsFragment.resumeCallback.addMessage(3, settingsFragment.getString(StringResourceIds.MISC_Logout));
	}

	protected String fetchRegistrationId(Void... arg0) {
		String registrationId = null;
		try {
			// An IOException leaves the id null, which sends the flow straight to LogoutTask.
			registrationId = instanceID.a(Constants.getNumericCodeString());
		} catch (IOException e) {
		}
		return registrationId;
	}

	protected void onRegistrationIdFetched(String registrationId) {
		if(settingsFragment.resumeCallback.isShowing()){
			settingsFragment.resumeCallback.removeMessage(3);
		}
		// A null id and an empty id are both treated as a failed fetch.
		if(registrationId != null && !registrationId.equals("")){
			//server call for the device token
			Bundle bundle = new Bundle();
			bundle.putString("com.dalterix.soccer.client.android.extra_registration_id", registrationId);
			// restartLoader with id 14 discards any earlier loader with that id, so a repeated
			// logout sends the new id. The bundle key matches the one that
			// RegistrationLoaderCallbacks reads.
			settingsFragment.getLoaderManager().restartLoader(14, bundle, settingsFragment.loaderCallbacks);
		}
		else{
			new LogoutTask(settingsFragment).execute();
		}
	}
}
