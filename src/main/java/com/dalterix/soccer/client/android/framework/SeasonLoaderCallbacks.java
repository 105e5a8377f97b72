/*
 * Loads the season record of the note's game from the season table and attaches it to that game.
 * PlayerGameNotesFragment then redraws so the season team's name and logo replace the
 * placeholders.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

class SeasonLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerGameNotesFragment fragment;

	SeasonLoaderCallbacks(PlayerGameNotesFragment fragment) {
		super(fragment);
		this.fragment=fragment;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		try{
			// Any failure here, such as a note without a game, is printed and leaves loader null
			// before the base class is called.
			int seasonID=fragment.gamePlayerNote.getExternalGame().getSeasonID();
			//get season values

			loader = new DataLoader(fragment.getActivity(), fragment.coachId, DatabaseTable.DBTable_Season, new Object[]{seasonID}, false, null, DataType.DATA_TYPE_TABLE, null);

		}catch(Exception e){e.printStackTrace();loader=null;}
		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleSeasonResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}

	public void handleSeasonResult(Loader<AsyncResult> loader, AsyncResult result){
		if(result!=null){
			if(result.getError()!=null){
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			}else{
				// Storing the season on the game makes the next clearLoaders take the season
				// branch instead of restarting loader 78.
				fragment.gamePlayerNote.getExternalGame().setExternalSeason((TFVSeason) result.getResult());
				fragment.clearLoaders();
			}
		}

		// Also reached for null results and errors, so the base class always sees the finished
		// load.
		super.onLoadFinished(loader, result);
	}

}
