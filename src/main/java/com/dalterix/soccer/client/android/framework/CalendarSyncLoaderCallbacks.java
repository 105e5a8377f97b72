/*
 * Syncs the calendar's month from the server and, on success, calls the fragment's reloadMonth so
 * the database loader reads the synced rows. onCreateLoader posts progress message 3 and builds
 * the month's first and last instants from the fragment's year and month at that moment.
 * handleSyncResult always removes message 3, shows any exception and finishes through the base
 * class.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.UpdateType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.DateUtils;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.Calendar;

/**
 * Brings the calendar tables (games, practices, season, players, competitions) of the calendar's
 * month from the server into the default coach's database, then reloads the month from it.
 */
class CalendarSyncLoaderCallbacks extends FragmentLoaderCallbacks {
	final CalendarFragment owner;

	CalendarSyncLoaderCallbacks(CalendarFragment owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		// Message 3 stays up until handleSyncResult removes it, and every restart posts it again.
		owner.resumeCallback.addMessage(3, owner.getString(StringResourceIds.MISC_Synchronizing_V6));
		// The month runs from its 1st at 00:00:00 to its last day at 23:59:59
		Calendar calendar = Calendar.getInstance();
		// Calendar takes a 0-based month, so the fragment's 1-based month is lowered by 1.
		calendar.set(owner.year, owner.month - 1, 1);
		String startDate = DateUtils.formatDateFromParts(owner.year, owner.month - 1, 1, 0, 0, 0, true);
		// One month forward and then one day back lands on the last day: for a 30-day month, the
		// 1st of the next month minus a day gives the 30th.
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DATE, -1);
		// Calendar.get(MONTH) is 0-based, matching the month - 1 passed for startDate.
		String endDate = DateUtils.formatDateFromParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE), 23, 59, 59, true);
		// The sync mode (cSMd) names the month to sync; the server answers it back
		loader = new ServerDataLoader(owner.getActivity(), "GetCoachDataFromServerToFollower", owner.coachId,
				startDate, startDate, endDate, UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_CALENDAR, -1, -1);
		return super.onCreateLoader(id, args);
	}

	public void handleSyncResult(Loader<ServerResponse> loader, ServerResponse result) {
		// Removed before any check, so the message also goes away for null and failed results.
		owner.resumeCallback.removeMessage(3);
		if (result != null) {
			// On failure the month is not reloaded, and the database result from the earlier load
			// stays shown.
			if (result.getException() != null) {
				Notifier.showMessage(owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, result.getException());
			} else {
				// Reloads with the fragment's current month and year.
				owner.reloadMonth();
			}
		}
		super.onLoadFinished(loader, result);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		handleSyncResult((Loader<ServerResponse>) loader, (ServerResponse) data);
	}
}
