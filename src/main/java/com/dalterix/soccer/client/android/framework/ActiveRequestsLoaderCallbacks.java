/*
 * Loads the user's active following requests from the server and puts them into the
 * FollowedCoachesFragment list. onCreateLoader shows a loading message under key 3 only when the
 * fragment has flagged a reload, then builds a ServerDataLoader for "GetRequestsAssocToUser". The
 * result comes back through onLoadFinished to handleLoadResult. That method fills the adapter,
 * stores the payload on the application user and saves it, and starts loader 15 to make the first
 * listed coach the default when the user has none yet. Finally it enables the left menu only if a
 * default coach exists.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVGetRequestAssocToUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;

import java.util.ArrayList;

class ActiveRequestsLoaderCallbacks extends FragmentLoaderCallbacks {

    final FollowedCoachesFragment fragment;

    ActiveRequestsLoaderCallbacks(FollowedCoachesFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleLoadResult(Loader<ServerResponse> loader,
                                 ServerResponse result) {

        // Cleared first, so later loads such as pull to refresh skip the loading message until
        // onResume sets the flag again.
        fragment.needsReload = false;
        if (fragment.resumeCallback.isShowing()) {
            fragment.resumeCallback.removeMessage(3);
        }

        if (result != null) {
            try {
                if (result.getException() != null) {
                    // Rethrowing sends a server error into the same catch as a cast failure, so
                    // both show one error notice.
                    throw result.getException();
                } else {

                    TFVGetRequestAssocToUser act = (TFVGetRequestAssocToUser) result
                            .getPayload();
                    // The two flags pick the subset: onlyAccepted true asks for (true, false),
                    // otherwise (false, true). A null payload gives a null list.
                    ArrayList<TFVN4CServerUserReq> userReqs = act != null ? act.getServerUserActiveRequestsList(fragment.onlyAccepted, !fragment.onlyAccepted) : null;
                    // A user with no default coach gets the first request made default
                    // automatically; an empty or null list starts nothing.
                    if (userReqs != null
                            && userReqs.size() > 0
                            && !((BaseApplication) fragment.getActivity()
                            .getApplication()).getUser().hasDefaultCoach()) {
                        Bundle fargs2 = new Bundle();
                        fargs2.putString(
                                "com.dalterix.soccer.client.android.extra_user_id",
                                userReqs.get(0).getFollowedId());
                        fargs2.putString(
                                "com.dalterix.soccer.client.android.extra_user_alias",
                                userReqs.get(0).getFollowedName());
                        fragment.getLoaderManager()
                                .restartLoader(
                                        15,
                                        fargs2,
                                        fragment.setDefaultFollowingLoader);
                    }
                    // A null list is passed through as is.
                    fragment.adapter.setItems(
                            userReqs);
                    ((BaseApplication) fragment.getActivity()
                            .getApplication()).getUser().setAssocToUserRequest(
                            act);
                    ((BaseApplication) fragment.getActivity()
                            .getApplication()).getUser().saveToPreferences(
                            fragment.getActivity());
                }
            } catch (Exception e) {
                com.dalterix.soccer.client.android.framework.utils.Notifier
                        .showMessage(fragment.getActivity(),
                                null,
                                com.dalterix.soccer.client.android.framework.utils.NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
                                false, e);
            } finally {

                // The finally ends the pull-to-refresh state whether the result applied or failed;
                // a null result skips the whole block.
                fragment.listView.onRefreshComplete();
                fragment.listView.invalidateViews();
            }
        }
        // Loader 15 sets the default asynchronously, so this check may still see no default coach;
        // SetDefaultFollowingLoaderCallbacks updates the menu again when it finishes.
        if (((BaseApplication) fragment.getActivity().getApplication())
                .getUser().hasDefaultCoach()) {
            TFVDalteRixClientActivity
                    .getInstance().setLeftMenuEnabled(true);
        } else {
            TFVDalteRixClientActivity.getInstance().setLeftMenuEnabled(false);
        }
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int arg0, Bundle args) {
        if (fragment.needsReload) {
            fragment.resumeCallback.addMessage(3, fragment
                    .getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));
        }
        loader = new ServerDataLoader(
                fragment.getActivity(),
                "GetRequestsAssocToUser", "0", "0");

        return super.onCreateLoader(arg0, args);
    }

    @Override
    public void onLoadFinished(Loader arg0, Object result) {
        // The raw-typed override casts to ServerResponse, so any other result type throws
        // ClassCastException here.
        handleLoadResult(arg0, (ServerResponse) result);
    }

    @Override
    public void onLoaderReset(Loader arg0) {

        // On reset the adapter is given null, so it holds no requests from a discarded load.
        fragment.adapter.setItems(null);
        super.onLoaderReset(arg0);
    }
}
