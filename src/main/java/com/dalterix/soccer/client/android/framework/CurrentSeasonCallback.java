/*
 * Database loader callbacks for StatsChartFragment whose query needs no arguments beyond the coach
 * id. handleSeasonResult picks one of three paths by the result, and the base class's
 * onLoadFinished always runs last.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVSeason;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Loads the coach's current (default) season for the stats chart, then loads the chart data. With
 * no season the chart shows its empty state.
 */
class CurrentSeasonCallback extends FragmentLoaderCallbacks {
	final StatsChartFragment owner;

	CurrentSeasonCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// No query arguments are passed: the query picks the default season for owner.coachId.
		loader = new DataLoader(owner.getActivity(), owner.coachId, null, null, false,
				DatabaseQuery.DBDATA_QUERY_DEFAULT_SEASON, DataType.DATA_TYPE_QUERY, null);
		return super.onCreateLoader(id, args);
	}

	public void handleSeasonResult(Loader<AsyncResult> loader, AsyncResult result) {
		if (result != null) {
			// An error leaves season unchanged and loads no chart.
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else if (result.getResult() != null) {
				// Stored before loadChartData runs, since that call works from the season.
				owner.season = (TFVSeason) result.getResult();
				owner.loadChartData();
			} else {
				// loadChartData would ask for the season again, so the empty chart is shown instead
				owner.refreshChartView();
			}
		}
		// A null result skips all three branches.
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleSeasonResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
