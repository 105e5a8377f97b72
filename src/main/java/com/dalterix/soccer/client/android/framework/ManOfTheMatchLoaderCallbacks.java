/*
 * Fetches the GetManOfTheMatchConfiguration result from the server and opens the page it
 * describes. onCreateLoader stores a ServerDataLoader in the inherited loader field before
 * delegating to the base class. onLoadFinished hands the result to handleConfigLoaded, which
 * builds the URL with the fragment's buildUrl, keeps it in fragment.url and loads it into
 * fragment.webView.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.TFVCoachUrlInfo;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class ManOfTheMatchLoaderCallbacks extends FragmentLoaderCallbacks {
    final UserWallWebFragment fragment;

    ManOfTheMatchLoaderCallbacks(UserWallWebFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public void handleConfigLoaded(
            Loader<ServerResponse> loader,
            ServerResponse result) {
        try {
            // A failure carried in the response is rethrown, so the catch below reports it the
            // same way as a cast or URL-building error.
            if (result.getException() != null) {
                throw result.getException();
            }
            TFVCoachUrlInfo resultConfiguration = (TFVCoachUrlInfo) result.getPayload();
            fragment.url = fragment.buildUrl(resultConfiguration);
            fragment.webView.loadUrl(fragment.url);
        } catch (Exception ex) {
            Notifier.showMessage(fragment.getActivity(), ex.getMessage(),
                    NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ex);
        }
        // This call sits outside the try, so the base class gets the result after success and
        // after failure alike.
        super.onLoadFinished(loader, result);
    }

    @Override
    public Loader<ServerResponse> onCreateLoader(int id,
                                                                        Bundle args) {
        loader = new ServerDataLoader(
                fragment.getActivity(),
                "GetManOfTheMatchConfiguration",
                "");
        return super.onCreateLoader(id, args);
    }

    @SuppressWarnings("unchecked")
    @Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw-typed override casts the data without a check and forwards it.
		handleConfigLoaded(loader, (ServerResponse) data);
	}
}
