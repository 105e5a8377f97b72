/*
 * Database loader callbacks for CalendarFragment. onCreateLoader builds the month query from the
 * fragment's season, year and month as they are when the loader restarts. A finished result is
 * either shown as an error or handed to setMonthEvents, and the base class's onLoadFinished always
 * runs last.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Loads the games and practices of the calendar's month from the default coach's database, with
 * their competitions and practice labels.
 */
class CalendarLoaderCallbacks extends FragmentLoaderCallbacks {
	final CalendarFragment owner;

	CalendarLoaderCallbacks(CalendarFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// The month is passed 1-based, as CalendarFragment keeps it; the trailing 0 and the true
		// flag go to DataLoader as they are.
		loader = new DataLoader(owner.getActivity(), owner.coachId, null,
				new Object[]{owner.seasonId, owner.year, owner.month, 0}, true,
				DatabaseQuery.DBDATA_QUERY_GAMES_AND_PRACTICES_FOR_DATE, DataType.DATA_TYPE_QUERY, null);
		return super.onCreateLoader(id, args);
	}

	@SuppressWarnings("unchecked")
	public void handleEventsResult(Loader<AsyncResult> loader, AsyncResult result) {
		// A null result shows nothing and leaves the previous events on screen.
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else {
				owner.setMonthEvents((ArrayList<Object>) result.getResult());
			}
		}
		// Runs on every path, including a null result.
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw Loader and data are cast here; a result that is not an AsyncResult would throw
		// ClassCastException.
		handleEventsResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
