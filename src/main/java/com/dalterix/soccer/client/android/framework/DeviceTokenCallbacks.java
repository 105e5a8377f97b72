package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Class that manages the loader callback to send the device token to the server.
 */
class DeviceTokenCallbacks extends FragmentLoaderCallbacks {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	DeviceTokenCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	/**
	 * Handles the result of the loader and requests the wall messages if none are loaded yet.
	 * 
	 * @param loader
	 * 			the loader that loaded the data.
	 * @param response
	 * 			the response from the loader.
	 */
	public void handleDeviceTokenResult(final Loader<ServerResponse> loader, final ServerResponse response) {
		if (response != null) {
			try {
				if (response.getException() != null) {
					throw response.getException();
				}
				
				// Make an initial data request to server.
				if ((fragment.messageGroups == null) || (fragment.messageGroups.size() == 0)) {
					final Bundle arguments = new Bundle();
	    			arguments.putBoolean("com.dalterix.soccer.client.android.extra_is_refresh", true);
	    			// Loader id 3 with the refresh flag starts from page 0.
	    			fragment.getLoaderManager().restartLoader(3, arguments, fragment.refreshCallbacks);
				}
			} catch (final Exception e) {
				Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}
		}

		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(final int id, final Bundle arguments) {
		final String registrationId = arguments.getString("com.dalterix.soccer.client.android.extra_registration_id");
		// The registration id comes from GcmRegistrationTask and is never empty at this point.
		loader = new ServerDataLoader(fragment.getActivity(), "HandleUserDeviceToken", registrationId, (byte)1 );

		return super.onCreateLoader(id, arguments);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(final Loader loader, final Object data) {
		handleDeviceTokenResult((Loader<ServerResponse>)loader, (ServerResponse)data);
	}
}
