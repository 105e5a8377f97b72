/*
 * Loader callbacks that fetch the current user's recent activity and feed it to the left menu.
 * onCreateLoader runs a database query for the user's default following coach and season.
 * deliverRecentActivity stores the returned list in the activity's static recentActivities and
 * then calls refreshLeftMenu. MainMenuAdapter reads that list by index for its recent-event rows.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.DataLoader;
import com.dalterix.soccer.client.android.framework.control.DataType;
import com.dalterix.soccer.client.android.framework.model.AsyncResult;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.DatabaseQuery;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.io.Serializable;
import java.util.ArrayList;

class RecentActivityLoaderCallbacks implements
		LoaderManager.LoaderCallbacks<AsyncResult>, Serializable {

	final TFVDalteRixClientActivity activity;

	RecentActivityLoaderCallbacks(TFVDalteRixClientActivity activityRef) {
		activity = activityRef;
	}

	/**
	 * A null result is ignored; an error is shown and leaves recentActivities and the menu unchanged.
	 */
	public void deliverRecentActivity(Loader<AsyncResult> loader,
			AsyncResult result) {
		if (result != null) {
			if (result.getError() != null) {
				Notifier.showMessage(activity, null,
						NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getError());
			} else {

				// The result must be an ArrayList or this cast throws; the list is stored before
				// refreshLeftMenu runs.
				TFVDalteRixClientActivity.recentActivities = (ArrayList<Object>) result.getResult();
				activity.refreshLeftMenu();
			}
		}
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		// The default following coach id is the second constructor argument, and the season id is
		// the single query parameter of DBDATA_QUERY_RECENT_ACTIVITY. The raw Loader cast lets the
		// DataLoader be returned as a Loader of AsyncResult.
		return (Loader) new DataLoader(activity, ((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachId(), null,
				new Object[] { ((BaseApplication) activity.getApplication()).getUser().getDefaultFollowingCoachSeasonId() }, false, DatabaseQuery.DBDATA_QUERY_RECENT_ACTIVITY, DataType.DATA_TYPE_QUERY, null);
	}

	@Override
	public void onLoadFinished(Loader<AsyncResult> loader, AsyncResult result) {
		deliverRecentActivity(loader, result);

	}

	@Override
	public void onLoaderReset(Loader<AsyncResult> loader) {
	}

}
