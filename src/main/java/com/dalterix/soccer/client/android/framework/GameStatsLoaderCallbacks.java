/*
 * Loads the game statistics for the detail fragment through a local database query and hands them
 * to the fragment. onCreateLoader posts progress message 3 and builds a DataLoader keyed by the
 * game's row id. The generic onLoadFinished casts the data and forwards it to onStatsLoaded. That
 * method clears message 3, then either shows the error or stores the result map and repopulates
 * the stats view.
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

class GameStatsLoaderCallbacks extends FragmentLoaderCallbacks {
	
	final GameDetailsFragment fragment;
	
	GameStatsLoaderCallbacks(GameDetailsFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	public void onStatsLoaded(Loader<AsyncResult> loader,
			AsyncResult ar) {
		// Message 3 is the one posted in onCreateLoader, and it is removed only while the notifier
		// is showing.
		if (fragment.resumeCallback.isShowing())
			fragment.resumeCallback.removeMessage(3);
		// A null result skips both the error path and the update, but the base completion call
		// below still runs.
		if (ar != null) {
			if (ar.getError() != null) {
				Notifier.showMessage(fragment.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, ar.getError());
			} else {
				fragment.stats = (Map) ar.getResult();
				fragment.populateStats();
			}
		}
		super.onLoadFinished(loader, ar);
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		fragment.resumeCallback.addMessage(3, fragment.getString(R.string.TFVGameDetailsVC_JSNOTIFIER_UpdatingRecordsfromGame_V3));
		try {
    		loader = new DataLoader(fragment.getActivity(), 
					((BaseApplication)fragment.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(), 
					null,
					new Object [] {fragment.game.getRowId()}, 
					true, 
					DatabaseQuery.DBDATA_QUERY_STATS_GAME, 
					DataType.DATA_TYPE_QUERY, 
					null);
		} catch (Exception e) {
			e.printStackTrace();
			// If building the loader throws, the trace is printed and the field is left null
			// before the base call.
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		onStatsLoaded(loader, (AsyncResult) data);
	}
	
}
