/*
 * Fetches the requests linked to the current user, stores them on the application's user and
 * persists it, then starts follow-up loads. When a pending request exists and no followed user
 * info is stored, it starts loader 7 for the first pending entry. When the user has no default
 * coach and the theme enables a coach list, it starts loader 98 with a filter chosen from the
 * certified and featured flags. The main activity is refreshed after every result.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.CoachFilter;
import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGetRequestAssocToUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Class that manages the loader callback to handle the GetRequestsAssocToUser result from server.
 */
class RequestsAssocToUserCallbacks extends FragmentLoaderCallbacks {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	RequestsAssocToUserCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	/**
	 * Handles the result of the loader: stores the requests associated to the user and loads the follow-up data.
	 * 
	 * @param loader
	 * 			the loader that loaded the data.
	 * @param response
	 * 			the response from the loader.
	 */
	public void handleRequestsResult(final Loader<ServerResponse> loader, final ServerResponse response) {
		// Id 3 is the slot that onCreateLoader added.
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(3);
		}

		if (response != null) {
			try {
				if (response.getException() != null) {
					throw response.getException();
				}

				// A payload of another type throws ClassCastException, which the catch reports
				// like a server error.
				final TFVGetRequestAssocToUser currentUserInfo = (TFVGetRequestAssocToUser)response.getPayload();

				((BaseApplication)fragment.getActivity().getApplication()).getUser().setAssocToUserRequest(currentUserInfo);
				((BaseApplication)fragment.getActivity().getApplication()).getUser().saveToPreferences(fragment.getActivity());
				
				// Only the first pending request is used. Its followed id and name become the
				// Bundle for loader 7, and that load starts only while no followed user info is
				// stored.
				final ArrayList<TFVN4CServerUserReq> pendingList = currentUserInfo.getServerUserActiveRequestsList(false, false);
				if ((pendingList != null) && (pendingList.size() > 0) && !((BaseApplication)fragment.getActivity().getApplication()).getUser().hasFollowedUserInfo()) {
					final Bundle arguments = new Bundle();
					arguments.putString("com.dalterix.soccer.client.android.extra_user_id", pendingList.get(0).getFollowedId());
					arguments.putString("com.dalterix.soccer.client.android.extra_user_alias", pendingList.get(0).getFollowedName());
					fragment.getLoaderManager().restartLoader(7, arguments, fragment.likeCallbacks);
				}
			} catch (final Exception e) {
				Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}
			// This runs only when a response arrived; a null response leaves the menu as it was.
			if (((BaseApplication)fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
				TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(true);
			} else {
				TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
			}
		}
		// This runs for null responses and errors too.
		TFVDalteRixClientActivity.getInstance().refreshAll();
		
		// This is checked against the stored user state even when the response was null or failed.
		if ( !((BaseApplication)fragment.getActivity().getApplication()).getUser().hasDefaultCoach() && ((ThemeApplication)fragment.getActivity().getApplication()).isCoachesListEnabled()) {
			final boolean onlyCertified = ((ThemeApplication)fragment.getActivity().getApplication()).isCertifiedListEnabled();
			final boolean onlyFeatured = ((ThemeApplication)fragment.getActivity().getApplication()).isFeaturedListEnabled();
			// Example: certified on and featured off gives ONLY_CERTIFIED_COACHES, both on gives
			// ALL_COACHES, and both off leaves 0.
			int filterType = 0;
			if (onlyCertified && onlyFeatured) {
				filterType = CoachFilter.ALL_COACHES.getValue();
			} else if (onlyCertified) {
				filterType = CoachFilter.ONLY_CERTIFIED_COACHES.getValue();
			} else if (onlyFeatured) {
				filterType = CoachFilter.ONLY_FEATURED_COACHES.getValue();
			}
			// With neither flag set, the value stays 0 and no coaches load starts.
			if (filterType > 0) {
				final Bundle arguments = new Bundle();
				arguments.putInt("com.dalterix.soccer.client.android.extra_get_all_coaches_type", filterType);
				fragment.getLoaderManager().restartLoader(98, arguments, fragment.rowCallbacks);
			}
		}

		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(final int id, final Bundle arguments) {
		fragment.resumeCallback.addMessage(3, fragment.getString(R.string.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
		loader = new ServerDataLoader(fragment.getActivity(), "GetRequestsAssocToUser", "0", "0" );

		return super.onCreateLoader(id, arguments);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(final Loader loader, final Object data) {
		// The class extends the raw FragmentLoaderCallbacks, so loader and data are cast here;
		// data of another type throws ClassCastException.
		handleRequestsResult((Loader<ServerResponse>)loader, (ServerResponse)data);
	}
}
