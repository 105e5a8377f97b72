/*
 * Loads all past games of the fragment's season from the local data layer and hands them to the
 * game list. An error keeps the current list and shows a message. A null result empties the list,
 * and so does a loader reset.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PastGamesLoaderCallbacks extends FragmentLoaderCallbacks
{
	final GameSelectionFragment fragment;

	PastGamesLoaderCallbacks(GameSelectionFragment gameSelectionFragment)
	{
		super(gameSelectionFragment);
		this.fragment = gameSelectionFragment;
	}
	
	public void handleGamesLoaded(Loader<AsyncResult> dataLoader, AsyncResult result) {
        if (result != null) {
            if (result.getError() != null) {
                Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
            } else {
                // The result is cast straight to a list of games and kept on the fragment, because
                // the click handler indexes it by row position.
                fragment.games = (ArrayList<TFVGame>)result.getResult();
                fragment.adapter.setGames(fragment.games);
            }
        } else {
            fragment.adapter.setGames(null);
        }
        
        super.onLoadFinished(dataLoader, result);
    }

	
	 @Override
	    public Loader<AsyncResult> onCreateLoader(int loaderIndex, Bundle startArguments) {
	        // The season id is the only query parameter; the query kind selects all past games of
	        // that season.
	        loader = new DataLoader(fragment.getActivity(), fragment.coachId, null, new Object[] {fragment.seasonId}, false, DatabaseQuery.DBDATA_QUERY_ALL_PAST_GAMES_FROM_SEASON, DataType.DATA_TYPE_QUERY, null);
	        
	        
	        return super.onCreateLoader(loaderIndex, startArguments);
	    }

	    @Override
	    public void onLoadFinished(Loader dataLoader, Object result) {
	        handleGamesLoaded(dataLoader, (AsyncResult)result);
	    }

	    @Override
	    public void onLoaderReset(Loader arg0) {
	        // Clearing on reset stops the adapter from showing games whose loader data is gone.
	        fragment.adapter.setGames(null);
	        super.onLoaderReset(arg0);
	    }
	
	
}
