/*
 * Sends a request that makes a given user the default following coach, with a sync message shown
 * while it runs. The user id and alias come from the Bundle. When the result arrives, the message
 * is cleared and any error is reported. The left menu is then enabled and the activity refreshed
 * only if the stored user now has a default coach.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.FollowingCoachAction;
import com.dalterix.soccer.client.android.framework.control.FollowingCoachLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Class that manages the loader callback to set the default following coach.
 */
class DefaultCoachCallbacks extends FragmentLoaderCallbacks<Object> {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	DefaultCoachCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	private String userId;
	private String userAlias;

	@Override
	public Loader<Object> onCreateLoader(final int id, final Bundle args) {
		// Id 4 pairs with removeMessage(4) in onLoadFinished.
		fragment.resumeCallback.addMessage(4, fragment.getString(R.string.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));

		// These keys match the ones RequestsAssocToUserCallbacks fills from its first pending
		// request.
		userId = args.getString("com.dalterix.soccer.client.android.extra_user_id");
		userAlias = args.getString("com.dalterix.soccer.client.android.extra_user_alias");
		final FollowingCoachLoader fCoachUpdLoader = new FollowingCoachLoader(fragment.getActivity(),
                FollowingCoachAction.SET_DEFAULT_FOLLOWING_COACH,
                userId,
                0, 0, userAlias,
                -1);
		loader = fCoachUpdLoader;

		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(final Loader<Object> loader, final Object data) {
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(4);
		}

		try {
			if (data != null) {
				if (data != null && data instanceof Exception) {
					throw (Exception)data;
				}
			}
		} catch (final Exception e) {
			Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		// Unlike AllCoachesCallbacks, this runs even after an error, so the menu follows the
		// stored user's state either way. refreshAll is called only when a default coach exists.
		if (((BaseApplication) fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
			TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(true);
			TFVDalteRixClientActivity.getInstance().refreshAll();
		} else {
			TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
		}

		super.onLoadFinished(loader, data);
	}
}
