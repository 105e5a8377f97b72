/*
 * Loads the players who took part in the fragment's game, queried under the current user's default
 * following coach id with the game row id as the only argument. The results become
 * fragment.manOfTheMatchPlayers, which the adapter shows and which VotesLoaderCallbacks2 later
 * reuses when it rebuilds the rows. An empty result falls back to the game's own player list, and
 * the user is told only if that is empty as well.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PlayersInMatchLoaderCallbacks extends FragmentLoaderCallbacks {

	PlayersInMatchLoaderCallbacks(PlayerSelectFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	final PlayerSelectFragment fragment;

	public void handlePlayersLoaded(Loader<AsyncResult> loader, AsyncResult result)
	{
		// A null result skips straight to the base handling below and leaves the list untouched.
		if (result != null)
		{
			// On error the message is shown and the current list is kept.
			if (result.getError() != null)
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			else
			{
				// The result must be an ArrayList of players; any other type throws
				// ClassCastException here.
				fragment.manOfTheMatchPlayers = (ArrayList<TFVPlayer>) result.getResult();
				
				//When the query returns no players, we show all game players.
				if (fragment.manOfTheMatchPlayers == null || fragment.manOfTheMatchPlayers.size() <= 0)
					fragment.manOfTheMatchPlayers = fragment.game.getExternalPlayersInMatch();
				
				fragment.adapter.setPlayers(fragment.manOfTheMatchPlayers);
				
				// Attaching the adapter on each load, then switching notifyOnChange back on,
				// restores automatic refreshes.
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.setNotifyOnChange(true);
				
				//if there is no user to select anyway, we notify the user.
				if (fragment.manOfTheMatchPlayers == null || fragment.manOfTheMatchPlayers.size() <= 0)
					Notifier.showMessage(fragment.getActivity(), 
						 fragment.getResources().getString(StringResourceIds.TFVGameDetailsVC_NOTIFIER_NoPlayersInGame_V7), 
						 NotifierMessageType.JSNotifier_MESSAGE_TYPE_INFO, 
						 false, 
						 null);
			}
		}
		
		// Runs for every outcome, null and error included.
		super.onLoadFinished(loader, result);
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, final Bundle args) {

		// The loader is stored in the inherited field before the base class is called to finish
		// creating it.
		loader = new DataLoader(fragment.getActivity(),
				((BaseApplication)fragment.getActivity()
						.getApplication())
						.getUser()
						.getDefaultFollowingCoachId(), 
						null, 
						new Object[]{ fragment.game.getRowId() }, 
						false, 
						DatabaseQuery.DBDATA_QUERY_ALL_PLAYERS_THAT_ENTERED_IN_THE_GAME, 
						DataType.DATA_TYPE_QUERY,
						null);
		
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(Loader finishedLoader, Object data) {
		// Casts the untyped loader and data for the typed handler.
		handlePlayersLoaded((Loader<AsyncResult>)finishedLoader, (AsyncResult) data);
	}
}
