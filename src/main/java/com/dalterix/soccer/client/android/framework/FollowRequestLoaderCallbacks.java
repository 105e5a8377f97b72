/*
 * Sends a follow request for one coach and updates the list when it completes. onCreateLoader
 * needs the bundle built by FollowClickListener: it shows progress message 2, keeps the coach's
 * alias, id and list position, and creates the request loader. onLoadFinished removes that row on
 * success or shows the error. It then enables the left menu only if the user now has a default
 * coach.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.FollowingCoachLoader;
import com.dalterix.soccer.client.android.framework.control.FollowingCoachAction;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

class FollowRequestLoaderCallbacks extends FragmentLoaderCallbacks<Object> {
    final FollowCoachListFragment fragment;
    private String userAlias;
    private String userId;
    /**
     * Adapter index of the coach being followed, kept so the row can be removed when the request
     * succeeds.
     */
    private int position;

    FollowRequestLoaderCallbacks(FollowCoachListFragment followCoachListFragment) {
        super(followCoachListFragment);
        this.fragment = followCoachListFragment;
    }

    @Override
    public Loader<Object> onCreateLoader(int i, Bundle bundle) {
        this.fragment.resumeCallback.addMessage(2, this.fragment.getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));
        // The bundle must not be null; when the load is started from FollowClickListener it always
        // carries these three keys.
        this.userAlias = bundle.getString("com.dalterix.soccer.client.android.extra_user_alias");
        this.userId = bundle.getString("com.dalterix.soccer.client.android.extra_user_id");
        this.position = bundle.getInt("com.dalterix.soccer.client.android.extra_position");
        this.loader = new FollowingCoachLoader(this.fragment.getActivity(), FollowingCoachAction.SEND_FOLLOWING_COACH_REQUEST, this.userId, 0, 0, this.userAlias, -1);
        return super.onCreateLoader(i, bundle);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object obj) {
        if (this.fragment.resumeCallback.isShowing()) {
            this.fragment.resumeCallback.removeMessage(2);
        }
        try {
            // The loader reports failure by delivering an Exception object as its result;
            // rethrowing it into the catch leaves the row in place.
            if (obj != null && (obj instanceof Exception)) {
                throw ((Exception) obj);
            }
            // The row is removed by the stored position, so the adapter's order must not have
            // changed since the click.
            this.fragment.adapter.remove(this.fragment.adapter.getItem(this.position));
            this.fragment.listView.invalidateViews();
        } catch (Exception e) {
            Notifier.showMessage(this.fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }
        // Runs after success and failure alike.
        if (((BaseApplication) this.fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
            TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(true);
        } else {
            TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
        }
        super.onLoadFinished(loader, obj);
    }
}
