/*
 * Loader callbacks that send a device token to the server and report failures. onCreateLoader
 * takes the token from the loader arguments and builds a ServerDataLoader for the
 * "HandleUserDeviceToken" call. When that loader finishes, handleTokenResult shows any exception
 * carried by the response as an error message.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.io.Serializable;

class DeviceTokenLoaderCallbacks implements
		LoaderManager.LoaderCallbacks<ServerResponse>, Serializable {

	final TFVDalteRixClientActivity activity;

	DeviceTokenLoaderCallbacks(TFVDalteRixClientActivity activityRef) {
		activity = activityRef;
	}

	public void handleTokenResult(Loader<ServerResponse> loader,
			ServerResponse result) {
		try {
			// The response's stored exception is rethrown only to reach the single catch below; a
			// null response, or one without an exception, does nothing.
			if (result != null && result.getException() != null)
				throw result.getException();

		} catch (Exception e) {
			Notifier.showMessage(activity, e.getMessage(),
					NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}

	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		// args must be non-null and carry this key, the same key RegisterDeviceTokenTask puts in
		// its bundle.
		String deviceToken = args
				.getString("com.dalterix.soccer.client.android.extra_registration_id");
		return new ServerDataLoader(activity,
				"HandleUserDeviceToken", deviceToken,
				(byte) 1);
	}

	@Override
	public void onLoadFinished(Loader<ServerResponse> loader,
			ServerResponse result) {
		handleTokenResult(loader, result);

	}

	@Override
	public void onLoaderReset(Loader<ServerResponse> loader) {
	}

}
