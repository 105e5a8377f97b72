/*
 * Sends the following request built from the fragment's alias and message fields and handles the
 * reply, which carries the user's request associations. When the reply holds at least one request
 * and the user has no default coach, loader 79 starts with the first request's followed id to set
 * that coach, and that callback later goes back itself. Otherwise code 1 is posted to the back
 * handler at once. When no error occurs, the associations are also stored on the user and saved to
 * preferences.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.model.TFVGetRequestAssocToUser;
import com.dalterix.soccer.client.android.framework.model.TFVN4CServerUserReq;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class SendFollowingRequestCallback extends FragmentLoaderCallbacks {
    final FollowingAliasFragment fragment;

    SendFollowingRequestCallback(FollowingAliasFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleSendResult(Loader<ServerResponse> loader,
                                 ServerResponse response) {
        try {
            // A carried exception is rethrown so the catch block shows it. In that case nothing is
            // saved and no navigation happens.
            if (response.getException() != null) {
                throw response.getException();
            }
            TFVGetRequestAssocToUser requestsAssocList = (TFVGetRequestAssocToUser) response.getPayload();

            ArrayList<TFVN4CServerUserReq> reqList = requestsAssocList.getServerUserRequestsList();
            if (reqList != null && reqList.size() > 0) {
                if (!((BaseApplication) fragment.getActivity().getApplication()).getUser().hasDefaultCoach()) {
                    Bundle args = new Bundle();
                    // Only the user id extra is set, so SetDefaultCoachCallback reads null for the
                    // alias and 0 for the position.
                    args.putString("com.dalterix.soccer.client.android.extra_user_id", reqList.get(0).getFollowedId());
                    fragment.getLoaderManager().restartLoader(79, args, fragment.setCoachCallback);
                } else {
                    fragment.backHandler.sendEmptyMessage(1);
                }
            } else {
                fragment.backHandler.sendEmptyMessage(1);
            }

            ((BaseApplication) fragment.getActivity().getApplication()).getUser().setAssocToUserRequest(requestsAssocList);
            ((BaseApplication) fragment.getActivity().getApplication()).getUser().saveToPreferences(fragment.getActivity());
        } catch (Exception e) {
            Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
        }

        // Runs whether or not the try block failed.
        super.onLoadFinished(loader, response);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {

        loader = new ServerDataLoader(fragment.getActivity(),
                "SendFollowingRequest",
                fragment.aliasInput.getText().toString(),
                "",
                fragment.messageInput.getText().toString());

        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        this.handleSendResult((Loader<ServerResponse>) loader, (ServerResponse) data);
    }

}
