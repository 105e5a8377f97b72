/*
 * Loader callbacks that set a followed user as the default coach and then leave the screen.
 * onCreateLoader shows a waiting message, reads the user id, alias and position from the arguments
 * and builds a loader for that action. onLoadFinished removes the message and reports an Exception
 * result. It then enables the left menu only if the user now has a default coach and posts code 1
 * to the back handler.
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

class SetDefaultCoachCallback extends FragmentLoaderCallbacks<Object> {
	final FollowingAliasFragment fragment;
	private String followedUserId;
	private String userAlias;
	private int position;

	SetDefaultCoachCallback(FollowingAliasFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// Message id 1 is the same id that onLoadFinished removes.
		fragment.resumeCallback.addMessage(1, fragment
				.getString(StringResourceIds.TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6));
		// Requires a non-null args bundle, because it is read without a check.
		followedUserId = args.getString("com.dalterix.soccer.client.android.extra_user_id");
		userAlias = args.getString("com.dalterix.soccer.client.android.extra_user_alias");
		position = args.getInt("com.dalterix.soccer.client.android.extra_position");

		loader = new FollowingCoachLoader(
				fragment.getActivity(),
				FollowingCoachAction.SET_DEFAULT_FOLLOWING_COACH,
				followedUserId,
				position,
				0,
				userAlias, -1);

		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (fragment.resumeCallback.isShowing()){
			fragment.resumeCallback.removeMessage(1);
		}

		try {
			// A result that is an Exception is shown as an error. Any other result is ignored, and
			// the steps below run either way.
			if (data != null && data != null && data instanceof Exception)
				throw (Exception) data;

		} catch (Exception e) {
			Notifier.showMessage(fragment.getActivity(), e.getMessage(),
					NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}

		// The menu state follows the stored user, not the loader result, so a failed update keeps
		// whatever default-coach state the user already had.
		if (((BaseApplication) fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
			TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(true);
		} else {
			TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
		}
		
		super.onLoadFinished(loader, data);
		// Sent after the base handler and even after a reported failure, so the screen is left
		// whatever the result.
		fragment.backHandler.sendEmptyMessage(1);
	}

}
