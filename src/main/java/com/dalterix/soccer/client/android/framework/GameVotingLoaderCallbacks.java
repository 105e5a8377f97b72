/*
 * Sends a vote request for one game to the server and stores the returned votes and substitutions
 * on the fragment. onCreateLoader posts progress message 5, clears votesDataReady and builds a
 * ServerDataLoader for MakeVoteForEntetieAndGetVotesForSameEntetie with the coach id, the game row
 * id and an empty date list. onVotingLoaded clears message 5. On success it marks the data ready,
 * saves the payload through the application's user, derives the voting state and refreshes the
 * fragment. onLoaderReset replaces the stored data with an empty TFVVotesAndSubsOfGame.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.Constants.TFVEnum_GameVotingState;
import com.dalterix.soccer.client.android.framework.model.TFVVotesAndSubsOfGame;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.List;

class GameVotingLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final GameDetailsFragment fragment;
	
	GameVotingLoaderCallbacks(GameDetailsFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	public void onVotingLoaded(Loader<ServerResponse> loader,
			ServerResponse serverResponse) {
		if (fragment.resumeCallback.isShowing())
			fragment.resumeCallback.removeMessage(5);
		try {
			if (serverResponse.getException() != null) {
				// A server exception is shown as the fixed unreachable-server message, not as the
				// exception itself.
				Notifier.showMessage(fragment.getActivity(), fragment.getString(R.string.BUSINESS_MESSAGE_N4CSERVER_UNREACHBLE), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, null);
			} else {
				// votesDataReady becomes true only here, after being cleared when the loader is
				// created.
				fragment.votesDataReady = true;
				fragment.votesAndSubs = (TFVVotesAndSubsOfGame) serverResponse.getPayload();
				((BaseApplication)fragment.getActivity().getApplication()).getUser().storeVotesAndSubs(fragment.getActivity(), fragment.votesAndSubs, fragment.coachId, fragment.game.getRowId());
				//Update user interface
				if (fragment.votesAndSubs != null)
					fragment.votingState = fragment.votesAndSubs.getGameVotingState();
				else
					fragment.votingState = TFVEnum_GameVotingState.GAME_VOTE_STATE_UNKNOW;
				fragment.refreshIfChanged();
				fragment.updateVotingUi();
			}
		} catch (Exception e) {
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		super.onLoadFinished(loader, serverResponse);
	}
	
	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		fragment.resumeCallback.addMessage(5, fragment.getString(R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
		try {
			fragment.votesDataReady = false;
			List<Long> votesDate = new ArrayList<Long>();
			loader = new ServerDataLoader(fragment.getActivity(), 
					"MakeVoteForEntetieAndGetVotesForSameEntetie", 
					new Object [] {fragment.coachId, 
							fragment.game.getRowId(), 
							votesDate, 
							null, 
							null});
		} catch (Exception e) {
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onVotingLoaded(loader, (ServerResponse) data);
	}
	
	@Override
	public void onLoaderReset(Loader loader) {
		// After a reset the fragment holds an empty object rather than null.
		fragment.votesAndSubs = new TFVVotesAndSubsOfGame();
		super.onLoaderReset(loader);
	}
}
