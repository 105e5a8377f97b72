/*
 * Asks the server for fresh data on one game of the followed coach, then reloads the fragment's
 * other data. onCreateLoader posts progress message 1 and builds a ServerDataLoader for the
 * GetCoachDataFromServerToFollower call. The request carries the current UTC time, a client update
 * type for a single game and the game's row id. When it finishes, onGameUpdateFinished clears
 * message 1, shows any server exception and restarts the game, votes and squad loaders so they
 * read the updated records.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class GameUpdateLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final GameDetailsFragment fragment;
	
	GameUpdateLoaderCallbacks(GameDetailsFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	public void onGameUpdateFinished(Loader<ServerResponse> loader,
			ServerResponse serverResponse) {
		if (fragment.resumeCallback.isShowing())
			fragment.resumeCallback.removeMessage(1);
		if (serverResponse.getException() != null) {
			Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, serverResponse.getException());
		}
		
		//Restart the other loaders of the fragment
		fragment.getLoaderManager().restartLoader(24, null, fragment.gameLoader);
		fragment.getLoaderManager().restartLoader(26, null, fragment.votesLoader);
		fragment.getLoaderManager().restartLoader(27, null, fragment.squadLoader);
		super.onLoadFinished(loader, serverResponse);
	}
	
	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		fragment.resumeCallback.addMessage(1, fragment.getString(R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
		try {
			//Slots 2 and 3 of the request stay empty
			loader = new ServerDataLoader(fragment.getActivity(), 
					"GetCoachDataFromServerToFollower", 
					new Object [] {
							fragment.coachId, 
							DateUtils.formatNowUtc(true), 
							null, 
							null, 
							UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME, 
							-1, 
							fragment.game.getRowId()});
		} catch (Exception e) {
			// A failure while building the request leaves the loader null, and nothing is logged.
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onGameUpdateFinished(loader, (ServerResponse) data);
	}
	
}
