/*
 * Database loader callbacks for StatsChartFragment's games calendar. onCreateLoader queries the
 * owner's year and month with the loaded season or, before that loads, the coach's default season.
 * handleGamesResult groups the items by day of month into a SparseArray of GameDay, stores it in
 * owner.playerStats and notifies the owner's calendarAdapter when there is one. Errors are shown
 * and leave playerStats as it was.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.DatabaseTable;
import com.dalterix.soccer.client.android.framework.model.PracticeDataHelper;
import com.dalterix.soccer.client.android.framework.model.TFVGame;
import com.dalterix.soccer.client.android.framework.model.TFVPratice;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Loads the games and practices of the owner's month for the games calendar and files them by day
 * of the month, then redraws the calendar.
 */
class GamesSyncCallback extends FragmentLoaderCallbacks {
	final StatsChartFragment owner;

	GamesSyncCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// The games chart doesn't wait for the season, so the coach's default season stands in
		int seasonId = owner.season != null ? owner.season.getRowId()
				: PracticeDataHelper.getDefaultIdForTable(owner.getActivity(), owner.coachId, DatabaseTable.DBTable_Season);
		// Same query and argument shape as the month calendar's loader: season, year, month as the
		// owner stores it, and a trailing 0.
		loader = new DataLoader(owner.getActivity(), owner.coachId, null,
				new Object[]{seasonId, owner.year, owner.month, 0}, true,
				DatabaseQuery.DBDATA_QUERY_GAMES_AND_PRACTICES_FOR_DATE, DataType.DATA_TYPE_QUERY, null);
		return super.onCreateLoader(id, args);
	}

	@SuppressWarnings("unchecked")
	public void handleGamesResult(Loader<AsyncResult> loader, AsyncResult result) {
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else {
				// A new array on every load, so days from an earlier result never linger.
				SparseArray<GameDay> days = new SparseArray<GameDay>();
				ArrayList<Object> items = (ArrayList<Object>) result.getResult();
				if (items != null) {
					for (Object item : items) {
						try {
							// Anything that is not a TFVGame is cast to TFVPratice; a failed cast
							// or date is caught below and the item is dropped.
							String date = item instanceof TFVGame ? ((TFVGame) item).getDate() : ((TFVPratice) item).getDate();
							// The key is only the day of the month, so every item dated on a
							// month's 5th goes under key 5.
							int day = DateUtils.getDayOfMonth(date);
							GameDay gameDay = days.get(day);
							if (gameDay == null) {
								gameDay = new GameDay();
								days.put(day, gameDay);
							}
							// A later game on the same day replaces the earlier one, so the last
							// game in query order is kept; practices work the same way.
							if (item instanceof TFVGame) {
								gameDay.setGame((TFVGame) item);
							} else {
								gameDay.setPractice((TFVPratice) item);
							}
						} catch (Exception e) {
							// an undated item has no day in the calendar
						}
					}
				}
				// Replaced whole even when empty, so a month with no events clears the calendar.
				owner.playerStats = days;
				// calendarAdapter may still be null; the new days are stored either way.
				if (owner.calendarAdapter != null) {
					owner.calendarAdapter.notifyDataSetChanged();
				}
			}
		}
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleGamesResult((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
