/*
 * Makes a followed coach the user's default. onCreateLoader reads the id, alias and position from
 * the bundle, posts a progress message under key 2, and starts a FollowingCoachLoader with
 * SET_DEFAULT_FOLLOWING_COACH. onLoadFinished removes the message, refreshes the adapter and shows
 * an error if the result is an Exception. It then enables the left menu and refreshes the activity
 * when a default coach now exists, or disables the menu otherwise. Both the action sheet and
 * ActiveRequestsLoaderCallbacks start it.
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

class SetDefaultFollowingLoaderCallbacks extends
        FragmentLoaderCallbacks<Object> {

    final FollowedCoachesFragment fragment;

    private String alias;
    private String userId;
    private int position;

    SetDefaultFollowingLoaderCallbacks(FollowedCoachesFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Loader<Object> onCreateLoader(int arg0, Bundle args) {
        fragment.resumeCallback
                .addMessage(
                        2,
                        fragment
                                .getString(StringResourceIds.TFVSharingTVC_WAITING_UpdatingBasicCoachInfo_V6));
        // args must be non-null here; both callers pass a bundle.
        userId = args
                .getString("com.dalterix.soccer.client.android.extra_user_id");
        alias = args
                .getString("com.dalterix.soccer.client.android.extra_user_alias");
        // getInt returns 0 when the key is absent, as in the automatic call from
        // ActiveRequestsLoaderCallbacks, which sends only the id and alias.
        position = args
                .getInt("com.dalterix.soccer.client.android.extra_position");

        loader = new FollowingCoachLoader(
                fragment.getActivity(),
                FollowingCoachAction.SET_DEFAULT_FOLLOWING_COACH, userId,
                position, 0, alias, -1);
        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader<Object> arg0, Object result) {

        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(2);
        }

        // Notified before the error check, so the list redraws even after a failure.
        fragment.adapter.notifyDataSetChanged();
        if (result != null) {
            if (result != null) {
                try {
                    // A result that is not an Exception counts as success and is otherwise
                    // ignored.
                    if (result instanceof Exception) {
                        throw (Exception) result;
                    }

                } catch (Exception e) {
                    Notifier.showMessage(
                            fragment.getActivity(),
                            e.getMessage(),
                            NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
                            false, e);
                }
            }
        }
        if (((BaseApplication) fragment.getActivity().getApplication())
                .getUser().hasDefaultCoach()) {
            TFVDalteRixClientActivity
                    .getInstance().setLeftMenuEnabled(true);
            // The whole activity is refreshed only when a default coach exists after this load.
            TFVDalteRixClientActivity
                    .getInstance().refreshAll();
        } else {
            TFVDalteRixClientActivity
                    .getInstance().setLeftMenuEnabled(false);
        }
        super.onLoadFinished(arg0, result);
    }
}
