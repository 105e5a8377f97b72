/*
 * Loader callbacks for StatsChartFragment that query the players of a season and, on success, have
 * the fragment rewrite its header; the query's result itself is not read here. The season is the
 * fragment's loaded one, or the coach's default season id from PracticeDataHelper while none is
 * loaded. Errors go to Notifier and leave the header as it was.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loads the season's players into the application for the month and day charts, so the title can
 * name the selected player, then rewrites the header.
 */
class CalendarRefreshCallback extends FragmentLoaderCallbacks {
	final StatsChartFragment owner;

	CalendarRefreshCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// The games chart doesn't wait for the season, so the coach's default season stands in
		int seasonId = owner.season != null ? owner.season.getRowId()
				: PracticeDataHelper.getDefaultIdForTable(owner.getActivity(), owner.coachId, DatabaseTable.DBTable_Season);
		// Only the season id is passed as an argument, and owner.coachId must already be set when
		// the loader is created.
		loader = new DataLoader(owner.getActivity(), owner.coachId, null, new Object[]{seasonId}, false,
				DatabaseQuery.DBDATA_QUERY_SEASON_PLAYERS, DataType.DATA_TYPE_QUERY, null);
		return super.onCreateLoader(id, args);
	}

	public void handlePlayersResult(Loader<AsyncResult> loader, AsyncResult result) {
		// A null result skips both the error message and the header update.
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else {
				// Reached only when the query reported no error.
				owner.updateHeader();
			}
		}
		// Runs on every path so the base class finishes its own handling.
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handlePlayersResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
