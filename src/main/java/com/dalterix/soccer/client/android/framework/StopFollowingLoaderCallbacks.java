/*
 * Removes a followed coach. onCreateLoader posts a progress message under key 1, keeps the
 * position, and starts a FollowingCoachLoader with REMOVE_FOLLOWING_COACH and the row id.
 * onLoadFinished removes the message. If the result is not an Exception it drops the adapter row
 * at the stored position; otherwise it shows an error. Either way it then sets the left menu from
 * whether a default coach remains.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.FollowingCoachAction;
import com.dalterix.soccer.client.android.framework.control.FollowingCoachLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class StopFollowingLoaderCallbacks extends FragmentLoaderCallbacks<Object> {

    final FollowedCoachesFragment fragment;

    /**
     * Kept from onCreateLoader until onLoadFinished, where it selects the adapter row to drop.
     */
    private int position;

    StopFollowingLoaderCallbacks(FollowedCoachesFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Loader<Object> onCreateLoader(int arg0, Bundle args) {

        fragment.resumeCallback
                .addMessage(
                        1,
                        fragment
                                .getString(StringResourceIds.TFVManageFollowersTVC_ACTIONSHEET_StopFollowing));
        position = args
                .getInt("com.dalterix.soccer.client.android.extra_position");
        loader = new FollowingCoachLoader(
                fragment.getActivity(),
                FollowingCoachAction.REMOVE_FOLLOWING_COACH,
                null, position,
                args.getInt("com.dalterix.soccer.client.android.extra_row_id"), null, -1);
        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader<Object> arg0, Object result) {

        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(1);
        }
        try {
            // A null result counts as success, the same as any non-Exception value.
            if (result != null && result instanceof Exception) {
                throw (Exception) result;
            }
            // If the stored position is out of range, the exception from getItem or remove lands
            // in the catch and shows as an error.
            fragment.adapter.remove(fragment.adapter
                    .getItem(position));

            fragment.adapter.setNotifyOnChange(true);
        } catch (Exception e) {
            Notifier.showMessage(fragment.getActivity(), e.getMessage(),
                    NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }

        // Checked even after a failed removal, so the menu always reflects the user's current
        // default coach.
        if (((BaseApplication) fragment.getActivity().getApplication())
                .getUser().hasDefaultCoach()) {
            TFVDalteRixClientActivity
                    .getInstance().setLeftMenuEnabled(true);
        } else {
            TFVDalteRixClientActivity
                    .getInstance().setLeftMenuEnabled(false);
        }
        super.onLoadFinished(arg0, result);
    }
}
