/*
 * Loads a player's stats from the local database for the player-stats screen. onCreateLoader posts
 * a progress message under key 1 and builds a DataLoader query from the current user id and the
 * player's row id. handleResult removes that message, then either shows the result's error or
 * stores the result map in the fragment and rebinds the stats.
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

class PlayerStatsDbLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerStatsFragment owner;

	PlayerStatsDbLoaderCallbacks(PlayerStatsFragment owner) {
		super(owner);
		this.owner = owner;
	}

	public void handleResult(Loader<AsyncResult> loader, AsyncResult data) {
		// Key 1 matches the message added in onCreateLoader, so the progress entry is cleared
		// whether the load succeeded, failed or returned null.
		if (this.owner.resumeCallback.isShowing())
			this.owner.resumeCallback.removeMessage(1);
		if (data != null) {
			if (data.getError() != null) {
				Notifier.showMessage(this.owner.getActivity(), null, NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false,
						data.getError());
			} else {
				this.owner.stats = (Map) data.getResult();
				this.owner.bindStats();
			}
		}
		super.onLoadFinished(loader, data);
	}

	@Override
	public Loader<AsyncResult> onCreateLoader(int id, Bundle args) {
		this.owner.resumeCallback.addMessage(1,
				this.owner.getString(StringResourceIds.BUSINESS_MESSAGE_THERE_IS_A_SINC_CURRENTLY_RUNNING_V3));
		try {
			loader = new DataLoader(this.owner.getActivity(),
					((BaseApplication) this.owner.getActivity().getApplication()).getUser().getUserId(), null,
					new Object[]{this.owner.player.getRowId()}, true,
					DatabaseQuery.DBDATA_QUERY_STATS_PLAYER, DataType.DATA_TYPE_QUERY, null);
		} catch (Exception e) {
			// Any exception while building the query leaves the loader field null before the base
			// class is called.
			loader = null;
		}
		return super.onCreateLoader(id, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object data) {
		handleResult(loader, (AsyncResult) data);
	}
}
