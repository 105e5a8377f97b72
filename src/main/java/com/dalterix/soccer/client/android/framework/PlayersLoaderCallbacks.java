/*
 * Loads the players followed by the user's default coach and fills the player selector.
 * onCreateLoader builds a PlayersLoader from the application's user and session. onLoadFinished
 * casts its arguments and calls handlePlayers, which stores a non-empty result in the fragment,
 * caches it in the application as a SparseArray keyed by row id, and hands it to the adapter.
 * onLoaderReset passes null to the adapter. PlayerSelectFragment checks this cache before it
 * starts the loader.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import com.dalterix.soccer.client.android.framework.control.PlayersLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class PlayersLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerSelectFragment fragment;
	PlayersLoaderCallbacks(PlayerSelectFragment fragment)
	{
		super(fragment);
		this.fragment = fragment;
	}

	public void handlePlayers(Loader<ArrayList<TFVPlayer>> loader, ArrayList<TFVPlayer> players)
	{
		try
		{
			// A null or empty result keeps the previous list and cache unchanged.
			if (players == null || players.size() <= 0)
			{
			}
			else
			{
				// -- set result
				fragment.players = players;
				SparseArray<TFVPlayer> playersSparse = new SparseArray<TFVPlayer>();
				for (TFVPlayer player : players)
				{
					// A repeated row id keeps the last player with that id.
					playersSparse.put(player.getRowId(), player);
				}
				((BaseApplication)fragment.getActivity().getApplication()).setPlayers(playersSparse);
				fragment.adapter.setPlayers(fragment.players);
			}

		}
		catch (Exception error)
		{
			Notifier.showMessage(fragment.getActivity(), error.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, error);
		}
		super.onLoadFinished(loader, players);
	}

	@Override
	public Loader<ArrayList<TFVPlayer>> onCreateLoader(int id, Bundle args)
	{
		// Uses the user's default following coach, not fragment.coachId.
		loader = new PlayersLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), ((BaseApplication)fragment.getActivity().getApplication()).getSessionUserId());
		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object players)
	{
		handlePlayers((Loader<ArrayList<TFVPlayer>>)loader, (ArrayList<TFVPlayer>)players);
	}

	@Override
	public void onLoaderReset(Loader loader)
	{
		// Passes null to the adapter when the loader is reset; fragment.players is left as it was.
		fragment.adapter.setPlayers(null);
	}
}
