/*
 * Fetches one player's stats for one season from the server and turns the first season object in
 * the JSON reply into the fragment's stats map. onCreateLoader sends the player row id and the
 * season row id, each as a one-element collection. handleResult rethrows any response exception so
 * that a single catch reports every failure. It then copies the season's keys, rebinds the view
 * and marks the details as loaded.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.StatsType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerStatsServerLoaderCallbacks extends FragmentLoaderCallbacks {
	final PlayerStatsFragment owner;

	PlayerStatsServerLoaderCallbacks(PlayerStatsFragment owner) {
		super(owner);
		this.owner = owner;
	}

	public void handleResult(Loader<ServerResponse> loader, ServerResponse data) {
		try {
			if (data != null) {
				if (data.getException() != null)
					throw data.getException();
				// The payload must be a JSON string; a non-string payload or malformed text throws
				// and ends in the error message below.
				JSONObject json = new JSONObject((String) data.getPayload());

				if (json != null) {
					JSONArray seasons = json.optJSONArray("seasons");
					// With a missing or empty seasons array, the previous stats map is kept, yet
					// bindStats and detailsLoaded still run.
					if (seasons != null && seasons.length() > 0) {
						JSONObject season = seasons.optJSONObject(0);
						// A fresh map replaces the old one, so keys from an earlier load do not
						// linger.
						this.owner.stats = new HashMap();
						Iterator<String> it = season.keys();
						while (it.hasNext()) {
							String key = it.next();
							Object obj = season.get(key);
							this.owner.stats.put(key, obj);
						}
					}
					this.owner.bindStats();
					this.owner.detailsLoaded = true;
				}
			}
		} catch (Exception e) {
			Notifier.showMessage(this.owner.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
		}
		super.onLoadFinished(loader, data);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(int id, Bundle args) {
		int[] playersIDs = { this.owner.player.getRowId() };
		ArrayList<Integer> sessionIDs = new ArrayList();
		sessionIDs.add(Integer.valueOf(this.owner.season.getRowId()));
		loader = new ServerDataLoader(this.owner.getActivity(), "GetStatsForServerToClient", this.owner.coachId, sessionIDs,
				StatsType.N4C_SERVER_STATS_TYPE_PLAYER_STATS,
				null, null, playersIDs);

		return super.onCreateLoader(id, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object data) {
		handleResult(loader, (ServerResponse) data);
	}
}
