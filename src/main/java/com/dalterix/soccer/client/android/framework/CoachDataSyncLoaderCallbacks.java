/*
 * Runs a server sync that pulls the followed coach's data for the player-stats screen, then
 * reloads that screen's stats and season loaders. onCreateLoader marks the details as unloaded and
 * builds a ServerDataLoader, passing the current UTC time for all three time arguments.
 * handleResult reports any response exception through Notifier; otherwise it restarts the two
 * loaders only when the season has been loaded.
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

class CoachDataSyncLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerStatsFragment owner;

	CoachDataSyncLoaderCallbacks(PlayerStatsFragment owner) {
		super(owner);
		this.owner = owner;
	}

	/**
	 * A null response throws inside the try and ends up shown as an error message. The base
	 * onLoadFinished runs afterwards in every case.
	 */
	public void handleResult(Loader<ServerResponse> loader, ServerResponse data) {
		try {
			if (data.getException() != null) {
				Notifier.showMessage(this.owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false,
						data.getException());
			} else {
				// The reload only runs once the season is loaded;
				// otherwise the data just fetched is not shown yet.
				if (this.owner.seasonLoaded) {
					this.owner.getLoaderManager().restartLoader(39, null, this.owner.statsCallbacks);
					this.owner.getLoaderManager().restartLoader(48, null, this.owner.seasonCallbacks);
				}
			}
		} catch (Exception e) {
			Notifier.showMessage(this.owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		super.onLoadFinished(loader, data);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		try {
			// The season's details count as not loaded while the sync runs.
			this.owner.detailsLoaded = false;
			loader = new ServerDataLoader(this.owner.getActivity(), "GetCoachDataFromServerToFollower",
					this.owner.coachId,
					DateUtils.formatNowUtc(true), DateUtils.formatNowUtc(true), DateUtils.formatNowUtc(true),
					UpdateType.N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES, -1, -1);
		} catch (Exception e) {
			// Any exception while building the loader leaves the field null before the base class
			// is called.
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object data) {
		handleResult(loader, (ServerResponse) data);
	}
}
