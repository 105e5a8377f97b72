/*
 * Queries the stats of the note's player in the note's game and shows a progress message while the
 * query runs. On success it stores the resulting map on PlayerGameNotesFragment and redraws it.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.Map;

class StatsLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerGameNotesFragment fragment;

	StatsLoaderCallbacks(PlayerGameNotesFragment fragment) {
		super(fragment);
		this.fragment=fragment;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// Message id 1 is added here and removed in handleStatsResult; its text names the user's
		// default followed coach.
		fragment.resumeCallback.addMessage(1,fragment.getString( StringResourceIds.TFVManageFollowersTVC_JSNOTIFIER_GettingRecordsCoach,((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachName()));
		try{
			// Data is read under the user's default followed coach id, not the fragment's coachId,
			// with player id then game id as query arguments; any failure leaves loader null.
			loader = new DataLoader(fragment.getActivity(), ((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), null, new Object[]{fragment.gamePlayerNote.getPlayerID(),fragment.gamePlayerNote.getGammeID()}, true,DatabaseQuery.DBDATA_QUERY_GAME_PLAYER_NOTE_STATS,DataType.DATA_TYPE_QUERY, null);
		}catch(Exception e){e.printStackTrace();loader=null;}
		return super.onCreateLoader(id, args);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleStatsResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}

	public void handleStatsResult(Loader<AsyncResult> loader, AsyncResult result){
		// The message is removed only while the dialog is showing, so a load that finishes after
		// the dialog closes skips the removal.
		if(fragment.resumeCallback.isShowing()){
			fragment.resumeCallback.removeMessage(1);
		}
		if(result!=null){
			if(result.getError()!=null){
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			}else{
				// Unchecked cast: the query result is used as a map from stat key to count, which
				// clearLoaders reads.
				fragment.playerStats=(Map<String, Integer>) result.getResult();
				fragment.clearLoaders();
			}
		}
		super.onLoadFinished(loader, result);
	}

}
