/*
 * Callbacks that load one season row through DataLoader for a StatsChartFragment and, when a
 * season comes back, put it on the owner and redraw the owner's header. The owner must already
 * hold a season, because its row id picks the row to read. Errors become an error notice. Every
 * outcome, including a null result, is passed on to the base FragmentLoaderCallbacks.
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

/**
 * Reloads the owner's season (the team) from the local database for the month and day charts,
 * then rewrites the header.
 */
class ScheduleLoadCallback extends FragmentLoaderCallbacks {
	/**
	 * Shared with the fragment: coachId and season are read when the loader is created, and season
	 * is replaced when the load finishes.
	 */
	final StatsChartFragment owner;

	ScheduleLoadCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// Only started once the season is known
		loader = new DataLoader(owner.getActivity(), owner.coachId, DatabaseTable.DBTable_Season,
				new Object[]{owner.season.getRowId()}, false, null, DataType.DATA_TYPE_TABLE, null);
		// The inherited loader field is set before the base call, so the base class works with
		// this DataLoader. owner.season must be non-null here, or reading its row id throws.
		return super.onCreateLoader(id, args);
	}

	/**
	 * A null result, or one with neither an error nor a value, leaves the owner's season and
	 * header as they were.
	 */
	public void handleSeasonResult(Loader<AsyncResult> loader, AsyncResult result) {
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else if (result.getResult() != null) {
				// The table read on DBTable_Season must yield a TFVSeason; any other type throws
				// ClassCastException here.
				owner.season = (TFVSeason) result.getResult();
				owner.updateHeader();
			}
		}
		// Reached on every path, so the base class sees each finished load whether it failed, was
		// empty or succeeded.
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw-typed framework callback only casts and forwards; a data object that is not an
		// AsyncResult throws ClassCastException.
		handleSeasonResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
