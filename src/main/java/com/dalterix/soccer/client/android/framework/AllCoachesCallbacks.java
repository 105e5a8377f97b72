/*
 * Loads the coach list for a given filter while a sync message shows on the fragment. It then
 * enables or disables the main activity's left menu from whether the stored user has a default
 * coach, and refreshes the activity. onCreateLoader builds the request from the Bundle, and
 * onLoadFinished clears the message and reports any error.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.CoachFilter;
import com.dalterix.soccer.client.android.framework.control.CoachesRequest;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Class that manages the loader callback to get the coaches from server.
 */
class AllCoachesCallbacks extends FragmentLoaderCallbacks<Object> {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	AllCoachesCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public Loader<Object> onCreateLoader(final int id, final Bundle args) {
		// Message id 5 is this callback's own slot, and onLoadFinished removes the same id, so
		// messages added by other loads stay.
		fragment.resumeCallback.addMessage(5, fragment.getString(R.string.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));

		// The type comes from the same key that RequestsAssocToUserCallbacks fills. A missing key
		// gives Bundle's default 0, and a null Bundle throws.
		final int coachesType = args.getInt("com.dalterix.soccer.client.android.extra_get_all_coaches_type");
		loader = new CoachesRequest(fragment.getActivity(), CoachFilter.fromValue(coachesType));

		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(final Loader<Object> loader, final Object data) {
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(5);
		}

		try {
			// An exception delivered as data is rethrown so the catch shows it, and the menu
			// update and refresh are skipped.
			if (data != null && data instanceof Exception) {
				throw (Exception)data;
			}
			if (((BaseApplication) fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
				TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(true);
				TFVDalteRixClientActivity.getInstance().refreshAll();
			} else {
				TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
				TFVDalteRixClientActivity.getInstance().refreshAll();
			}
		} catch (final Exception e) {
			Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}

		super.onLoadFinished(loader, data);
	}
}
