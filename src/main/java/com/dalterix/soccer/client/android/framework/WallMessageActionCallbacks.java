package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;
import com.dalterix.soccer.client.android.framework.model.WallMessageAction;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

/**
 * Class that manages the loader callback to make an action on a wall message.
 */
class WallMessageActionCallbacks extends FragmentLoaderCallbacks {
	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;

	WallMessageActionCallbacks(final UserWallListFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}
	
	private int position;
	private String action;

	/**
	 * Handles the result of the loader and reloads the page holding the affected message.
	 * 
	 * @param loader
	 * 			the loader that loaded the data.
	 * @param response
	 * 			the response from the loader.
	 */
	public void handleWallMessageActionResult(final Loader<ServerResponse> loader, final ServerResponse response) {
		// A null response triggers no reload.
		if (response != null) {
			try {
				if (response.getException() != null) {
					throw response.getException();
				} else {
					// Get most updated info for this row.
					final Bundle arguments = new Bundle();
					arguments.putBoolean("com.dalterix.soccer.client.android.extra_is_refresh", false);
					// The page index is found from the row id, not the position, since positions
					// span all loaded pages.
					arguments.putInt("com.dalterix.soccer.client.android.extra_page_to_refresh",
									 fragment.findGroupByRowId(fragment.adapter.getItem(position).getRowId()));
					// Refresh flag false with a page index makes WallMessagesCallbacks replace
					// that single page.
					fragment.getLoaderManager().restartLoader(3, arguments, fragment.refreshCallbacks);
				}
			} catch (final Exception e) {
				Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			}
		}

		super.onLoadFinished(loader, response);
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(final int id, final Bundle arguments) {
		position = arguments.getInt("com.dalterix.soccer.client.android.extra_position");
		// Must be the name of a WallMessageAction constant or valueOf throws.
		action = arguments.getString("com.dalterix.soccer.client.android.extra_action");
		
		loader = new ServerDataLoader(fragment.getActivity(), "MakeActionOnWallMessage",
									  fragment.adapter.getItem(position).getUserId(),
									  fragment.adapter.getItem(position).getRowId(),
									  WallMessageAction.valueOf(action));

		return super.onCreateLoader(id, arguments);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(final Loader loader, final Object data) {
		handleWallMessageActionResult((Loader<ServerResponse>)loader, (ServerResponse)data);
	}
}
