/*
 * Sends the user's man-of-the-match vote to the server and gets back the votes and subs for the
 * same game in one call. The response is stored on the user together with the own vote, then
 * percentages are recomputed and the adapter is rebuilt from fragment.manOfTheMatchPlayers. If
 * that list has not been loaded yet, setPlayers receives null and the list becomes empty.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

class VotesLoaderCallbacks2 extends FragmentLoaderCallbacks {

	final PlayerSelectFragment fragment;
	
	VotesLoaderCallbacks2(PlayerSelectFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	public void handleVotesLoaded(Loader<ServerResponse> loader, ServerResponse response)
	{
		try
		{
			// A server exception only shows an unreachable message and leaves the fragment's votes
			// unchanged; a null response throws here and is reported by the catch below.
			if (response.getException() != null)
			{
				Notifier.showMessage(fragment.getActivity(), fragment.getString(StringResourceIds.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
			}
			else
			{
				fragment.votesAndSubs = (TFVVotesAndSubsOfGame) response.getPayload();
				//we store the loaded votes and the own vote for further calculations.
				((BaseApplication)fragment.getActivity().getApplication()).getUser().storeVotesAndSubs(fragment.getActivity(), fragment.votesAndSubs, fragment.coachId, fragment.game.getRowId());
				((BaseApplication)fragment.getActivity().getApplication()).getUser().saveManOfTheMatch(fragment.getActivity(), fragment.coachId, fragment.game.getRowId(), fragment.playerId);
				
				// Percentages are refreshed before the rebuild because getView reads them per row.
				fragment.updateVotePercentages(false);
				// Turning off notifyOnChange stops each clear and add from triggering a redraw,
				// and the single notifyDataSetChanged at the end redraws once and switches
				// automatic notification back on.
				fragment.adapter.setNotifyOnChange(false);
				fragment.adapter.clear();
				fragment.adapter.setPlayers(fragment.manOfTheMatchPlayers);
				fragment.adapter.notifyDataSetChanged();
			}
		}
		catch (Exception ex)
		{
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ex);
		}
		
		// Base handling runs even after an exception.
		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, final Bundle args) {

		try
		{
			ArrayList<Integer> votes = new ArrayList<Integer>();
			// When voting is off the request carries an empty vote list.
			if (fragment.allowVotes)
				votes.add(fragment.playerId);
			
			// Arguments go in this order: coach id, game row id, vote list and two nulls.
			loader = new ServerDataLoader(fragment.getActivity(),
					"MakeVoteForEntetieAndGetVotesForSameEntetie", 
					new Object[]{ fragment.coachId, fragment.game.getRowId(), votes, null, null }
					);
		}
		catch (Exception ex)
		{
			// If building the loader fails, the field is left null before the base class is
			// called.
			loader = null;
		}
		
		return super.onCreateLoader(id, args);
	}

	
	@Override
	public void onLoadFinished(Loader finishedLoader, Object data) {

		// Casts the untyped loader and data for the typed handler.
		handleVotesLoaded((Loader<ServerResponse>)finishedLoader, (ServerResponse) data);
	}
}
