/*
 * Loader callbacks for StatsFragment's player list. onCreateLoader builds a PlayersLoader for the
 * user's default followed coach and the session user. onLoadFinished stores the result in the
 * fragment and starts a PlayerListTask to render it. A null result clears the rows and resets the
 * count to zero, and a reset drops the stored list.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.PlayersLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PlayersLoaderCallbacks2 extends FragmentLoaderCallbacks<ArrayList<TFVPlayer>> {

	final StatsFragment fragment;
	
	PlayersLoaderCallbacks2(StatsFragment f) {
		super(f);
		fragment = f;
		
	}

    @Override
    public void onLoadFinished(Loader<ArrayList<TFVPlayer>> loader, ArrayList<TFVPlayer> data) {

       

        if (data != null) {
            try {
                fragment.players = data;
                // The task reads fragment.players, so the list is assigned before the task starts.
                // An exception while starting it is shown to the user as an error message.
                new PlayerListTask(fragment).execute();
            } catch (Exception e) {
            	Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
            }

        } else {
            fragment.playersLayout.removeAllViews();
            fragment.updatePlayerCount();
        }
        super.onLoadFinished(loader, data);

    }

    @Override
    public Loader<ArrayList<TFVPlayer>> onCreateLoader(int id, Bundle args) {

        // The loader field is set before super.onCreateLoader, whose result is returned.
        loader = new PlayersLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), ((BaseApplication)fragment.getActivity().getApplication()).getSessionUserId());
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<TFVPlayer>> loader) {
        fragment.players = null;
        super.onLoaderReset(loader);
    }

}
