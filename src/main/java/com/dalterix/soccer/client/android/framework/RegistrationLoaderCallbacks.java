/*
 * Sends the registration id to the server as a HandleUserDeviceToken request and then runs
 * LogoutTask, whatever the response was. Message 2 is shown on the fragment's progress dialog when
 * the loader is created and removed when loading finishes.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;

class RegistrationLoaderCallbacks extends FragmentLoaderCallbacks{
	final SettingsFragment settingsFragment;
	
	RegistrationLoaderCallbacks(SettingsFragment fragment){
		super(fragment);
		settingsFragment = fragment;
	}
	
	public void onRegistrationLoaded(Loader<ServerResponse> loader, ServerResponse response){
		if(settingsFragment.resumeCallback.isShowing()){
			settingsFragment.resumeCallback.removeMessage(2);
		}	
		// Logout goes ahead without checking the response, so a failed server call still logs the
		// user out locally.
		new LogoutTask(settingsFragment).execute();
		super.onLoadFinished(loader, response);
	}
	
	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		settingsFragment.resumeCallback.addMessage(2, settingsFragment.getString(StringResourceIds.MISC_Logout));  
		String registrationId = args.getString("com.dalterix.soccer.client.android.extra_registration_id");
		// The loader is stored in the inherited field before super.onCreateLoader is called.
		loader = new ServerDataLoader(settingsFragment.getActivity(), "HandleUserDeviceToken", registrationId);
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(@SuppressWarnings("rawtypes") Loader loader, Object response) {
		// The raw loader and response are cast to the ServerResponse types here, and the work is
		// handed to onRegistrationLoaded.
		onRegistrationLoaded((Loader<ServerResponse>) loader, (ServerResponse) response);
	}
}
