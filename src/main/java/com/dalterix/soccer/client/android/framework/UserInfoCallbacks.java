package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Class that manages the loader callback to get user info from server.
 */
class UserInfoCallbacks extends FragmentLoaderCallbacks {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	UserInfoCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	/**
	 * Handles the result of the loader and stores the received user info.
	 * 
	 * @param loader
	 * 			the loader that loaded the data.
	 * @param response
	 * 			the response from the loader.
	 */
	public void handleUserInfoResult(final Loader<ServerResponse> loader, final ServerResponse response) {
		// A null response skips storing but still reaches the base handling below.
		if (response != null) {
			try {
				if (response.getException() != null) {
					throw response.getException();
				}

				@SuppressWarnings("unchecked")
				final ArrayList<TFVN4CServerUser> activityList = ((ArrayList<TFVN4CServerUser>)response.getPayload());
				// Only the first user of a non-empty list is stored; an empty list changes
				// nothing.
				if ((activityList != null) && (activityList.size() > 0)) {
					// Stored before another call's reload of the stored user (buildRegistrationJson) can drop it
					synchronized (((BaseApplication)fragment.getActivity().getApplication()).getUser()) {
						((BaseApplication)fragment.getActivity().getApplication()).getUser().getFollowedUsersInfo().addUserInfo(activityList.get(0));
						((BaseApplication)fragment.getActivity().getApplication()).getUser().saveToPreferences(fragment.getActivity());
					}
				}
			} catch (final Exception e) {
				Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}
		}

		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(final int id, final Bundle arguments) {
		// Either value may be null if the caller omitted the key; they are passed through
		// unchanged.
		final String userId = arguments.getString("com.dalterix.soccer.client.android.extra_user_id");
		final String userAlias = arguments.getString("com.dalterix.soccer.client.android.extra_user_alias");
		// Unlike the other callbacks, no progress message is shown for this load.
		loader = new ServerDataLoader(fragment.getActivity(), "GetUserInfo", "", userId, userAlias);

		return super.onCreateLoader(id,  arguments);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(final Loader loader, final Object data) {
		handleUserInfoResult((Loader<ServerResponse>)loader, (ServerResponse)data);
	}
}
