/*
 * Loads the featured or certified coach list for FollowCoachListFragment and feeds it to the
 * adapter. onCreateLoader picks the server request from the fragment's action and shows progress
 * message 81 only while refreshPending is true. handleUserListResult clears that flag, filters out
 * coaches with active follow requests, and always ends the pull-to-refresh state. onLoaderReset
 * empties the adapter.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUser;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;
import com.dalterix.soccer.client.android.framework.utils.Notifier;

import java.util.ArrayList;

class UserListLoaderCallbacks extends FragmentLoaderCallbacks {
    final FollowCoachListFragment fragment;

    UserListLoaderCallbacks(FollowCoachListFragment followCoachListFragment) {
        super(followCoachListFragment);
        this.fragment = followCoachListFragment;
    }

    @SuppressWarnings("unchecked")
    public void handleUserListResult(Loader<ServerResponse> loader, ServerResponse result) {
        // Cleared first so later loads, such as pull-to-refresh, do not show the blocking message.
        this.fragment.refreshPending = Boolean.valueOf(false);
        if (this.fragment.resumeCallback.isShowing()) {
            this.fragment.resumeCallback.removeMessage(81);
        }
        // A null result empties the list instead of reporting an error.
        if (result != null) {
            try {
                if (result.getException() != null) {
                    throw result.getException();
                }
                // The payload must be a list of users; a null list throws in excludeFollowedUsers,
                // the catch reports it, and the adapter keeps its old rows.
                this.fragment.adapter.setUsers(this.fragment.excludeFollowedUsers((ArrayList<TFVN4CServerUser>) (ArrayList) result.getPayload()));
            } catch (Exception e) {
                Notifier.showMessage(this.fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
            } finally {
                // Stops the refresh indicator whether the update succeeded or failed.
                this.fragment.listView.onRefreshComplete();
            }
        } else {
            this.fragment.adapter.setUsers(null);
            this.fragment.listView.onRefreshComplete();
        }
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int i, Bundle bundle) {
        if (this.fragment.refreshPending.booleanValue()) {
            this.fragment.resumeCallback.addMessage(81, this.fragment.getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));
        }
        // Uses the same action test as the fragment's onCreateView, so the request matches the
        // list title.
        if (this.fragment.action == null || !this.fragment.action.equals("com.dalterix.soccer.client.android.action_user_list_certified")) {
            this.loader = new ServerDataLoader(this.fragment.getActivity(), "GetFeaturedUsers");
        } else {
            this.loader = new ServerDataLoader(this.fragment.getActivity(), "GetCertifiedUsers");
        }
        return super.onCreateLoader(i, bundle);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleUserListResult((Loader<ServerResponse>) loader, (ServerResponse) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's rows when the loader is reset so they no longer show old data.
        this.fragment.adapter.setUsers(null);
    }
}
