/*
 * Callbacks that run the stats-games query for the owner's date range and players, then turn the
 * returned counts into percentage chart values on the owner. The handler also stores the total
 * count and the largest percentage on the owner, sorts and trims the values, and asks the owner to
 * redraw. A load that fails shows an error notice and leaves the chart state untouched.
 */
package com.dalterix.soccer.client.android.framework;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.model.TFVChartValue;
import com.dalterix.soccer.client.android.framework.model.TFVStatEntity;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Loads the game results (victories, ties and defeats, home and away) between the owner's start and
 * end dates from the local database and turns their counts into the owner's chart values.
 */
class StatsLoadCallback extends FragmentLoaderCallbacks {
	/**
	 * Shared with the fragment: coachId, startDate, endDate and playerIds are read on create;
	 * cumulativeValue, maxPercentage and chartValues are written on finish.
	 */
	final StatsChartFragment owner;

	StatsLoadCallback(StatsChartFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// The filter type is not used by the query; games later than now are kept
		loader = new DataLoader(owner.getActivity(), owner.coachId, null,
				new Object[]{owner.startDate, owner.endDate, owner.playerIds, null, false}, false,
				DatabaseQuery.DBDATA_QUERY_STATS_GAMES_SEASON, DataType.DATA_TYPE_QUERY, null);
		// The table is null because a named query is run instead. The query reads its arguments by
		// position, so the order start, end, players, null, false must be kept.
		return super.onCreateLoader(id, args);
	}

	/**
	 * Each result type becomes one chart value with its share of all games, as the other charts
	 * of the owner do.
	 */
	@SuppressWarnings("unchecked")
	public void handleResults(Loader<AsyncResult> loader, AsyncResult result) {
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else {
				// Unchecked cast; a null list leaves total at 0 and takes the no-games branch.
				ArrayList<TFVStatEntity> gameResults = (ArrayList<TFVStatEntity>) result.getResult();
				int total = 0;
				if (gameResults != null) {
					for (TFVStatEntity gameResult : gameResults) {
						total += gameResult.getValue();
					}
				}
				owner.cumulativeValue = total;
				// Reset before the loop so a percentage from an earlier load cannot survive as the
				// maximum.
				owner.maxPercentage = 0;
				// total can only rise above 0 when the list was non-null, so this guard also
				// protects the second loop from a null list and the division from a zero total.
				if (total > 0) {
					owner.chartValues = new ArrayList<TFVChartValue>();
					for (TFVStatEntity gameResult : gameResults) {
						// Integer division truncates: three results with 1 game each give total 3
						// and 1*100/3 = 33 apiece, so the shares add up to 99, not 100.
						int percentage = gameResult.getValue() * 100 / total;
						// With a result named "X" holding 2 of 4 games, the label is "50%" and the
						// description "X (2 - 50%)". Color.parseColor throws
						// IllegalArgumentException if the stored colour string cannot be parsed.
						TFVChartValue chartValue = new TFVChartValue(gameResult.getName(),
								String.format(Locale.US, "%d%%", percentage),
								String.format(Locale.US, "%s (%d - %d%%)", gameResult.getName(), gameResult.getValue(), percentage),
								percentage,
								Color.parseColor(gameResult.getColor()),
								gameResult.getValue());
						owner.chartValues.add(chartValue);
						if (percentage > owner.maxPercentage) {
							owner.maxPercentage = percentage;
						}
					}
					// Sorting uses TFVChartValue's own ordering, and trimming runs only on the
					// sorted list.
					Collections.sort(owner.chartValues);
					owner.trimChartValues();
				} else {
					// With no games, the values become null, the cumulative value is 0 and the
					// maximum percentage is 0.
					owner.chartValues = null;
				}
				// Runs for both an empty and a filled chart, but not after an error.
				owner.refreshChartView();
			}
		}
		// Reached on every path, including a null result.
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleResults((Loader<AsyncResult>) loader, (AsyncResult) data);
	}
}
