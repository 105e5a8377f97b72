/*
 * Loads the followed coach's players for the players list and feeds them to that list's adapter.
 * onCreateLoader posts a loading message under key 1 and builds a PlayersLoader from the default
 * following coach id and the session user id. handleResult removes that message, titles the screen
 * with the player count, and stores the list in both the adapter and the fragment.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.PlayersLoader;
import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.TFVPlayer;
import com.dalterix.soccer.client.android.framework.utils.ManagedLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;
import java.util.Locale;

class PlayersListLoaderCallbacks extends ManagedLoaderCallbacks {
	final PlayersListFragment owner;

	PlayersListLoaderCallbacks(PlayersListFragment owner) {
		super(owner);
		this.owner = owner;
	}

	public void handleResult(Loader<ArrayList<TFVPlayer>> loader, ArrayList<TFVPlayer> data) {
		if (this.owner.progressDialog.isShowing())
			this.owner.progressDialog.removeMessage(1);
		if (data != null) {
			try {
				// The title is set only for a non-empty list; with three players it reads the
				// players label followed by " (3)". Locale.US keeps the digits in ASCII.
				if (data.size() > 0) {
					TFVDalteRixClientActivity.getInstance().setAppTitle(String.format(Locale.US,
							new StringBuilder(
									String.valueOf(this.owner.getActivity().getResources().getString(StringResourceIds.MISC_Players)))
											.append(" (%d)").toString(),
							new Object[] { Integer.valueOf(data.size()) }));
				}
				// The adapter is updated before the field, so if setItems throws, players keeps
				// the previous list and the error is shown.
				this.owner.adapter.setItems(data);
				this.owner.players = data;
			} catch (Exception e) {
				Notifier.showMessage(this.owner.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR,
						false, e);
			}
		} else {
			// A null result clears the adapter but leaves the players field unchanged.
			this.owner.adapter.setItems(null);
		}
		super.onLoadFinished(loader, data);
	}

	@Override
	public Loader<ArrayList<TFVPlayer>> onCreateLoader(int id, Bundle args) {
		this.owner.progressDialog.addMessage(1,
				this.owner.getString(StringResourceIds.BUSINESS_MESSAGE_LOADING));
		loader = new PlayersLoader(this.owner.getActivity(),
				((BaseApplication) this.owner.getActivity().getApplication()).getUser().getDefaultFollowingCoachId(),
				((BaseApplication) this.owner.getActivity().getApplication()).getSessionUserId());

		return super.onCreateLoader(id, args);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onLoadFinished(Loader loader, Object data) {
		handleResult(loader, (ArrayList) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		this.owner.adapter.setItems(null);
	}
}
