/*
 * Pages wall messages from the server into the fragment's list in one of three ways: reloading
 * from the first page, appending the next page, or replacing one page in place. onCreateLoader
 * reads the mode from the Bundle into fields that handleWallMessagesResult then relies on, so the
 * two run as a pair for the same request. The callback tracks its loader in fragment.loaders and
 * destroys it after each result. On failure or a null response it still completes the list view's
 * refresh or load-more state.
 */
package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dalterix.soccer.client.android.framework.control.ServerDataLoader;
import com.dalterix.soccer.client.android.framework.model.TFVN4CUserWallMessage;
import com.dalterix.soccer.client.android.framework.model.WallNewsType;
import com.dalterix.soccer.client.android.framework.model.GameEventKind.ServerResponse;
import com.dalterix.soccer.client.android.framework.utils.Notifier;
import com.dalterix.soccer.client.android.framework.utils.NotifierMessageType;

import java.util.ArrayList;

/**
 * Class that manages the loader callback to handle wall messages results from server.
 */
class WallMessagesCallbacks implements LoaderManager.LoaderCallbacks<ServerResponse> {
	/**
	 * The fragment containing the list of results.
	 */
	final UserWallListFragment fragment;

	/**
	 * Flag on whether this request is a refresh or a new load more request.
	 */
	private boolean isRefresh;
	/**
	 * -1 means append a new page; 0 or more names the page to replace.
	 */
	private int pageToRefresh;
	private ServerDataLoader currentRequest;

	WallMessagesCallbacks(final UserWallListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Handles the result of the loader and renders the wall messages for viewing.
	 * 
	 * @param loader
	 * 			the loader that loaded the data.
	 * @param response
	 * 			the response from the loader.
	 */
	public void handleWallMessagesResult(final Loader<ServerResponse> loader, final ServerResponse response) {
		// This is cleared on each result, so the next onCreateLoader adds no loading message
		// unless resumed is set true again.
		fragment.resumed = false;
		
		if (fragment.resumeCallback.isShowing()) {
			fragment.resumeCallback.removeMessage(1);
		}
		
		if (response != null) {
			try {
				if (response.getException() != null) {
					throw response.getException();
				}

				@SuppressWarnings("unchecked")
				final ArrayList<TFVN4CUserWallMessage> enrichedWallMessages = (ArrayList<TFVN4CUserWallMessage>)response.getPayload();

				if (enrichedWallMessages != null) {
					// A refresh discards all pages before storing the new one.
					if (fragment.messageGroups == null || isRefresh) {
						fragment.messageGroups = new ArrayList<ArrayList<TFVN4CUserWallMessage>>();
					}
					// This replaces page pageToRefresh in place; with -1 the page is appended, so
					// page n sits at index n.
					if (pageToRefresh >= 0) {
						fragment.messageGroups.set(pageToRefresh, enrichedWallMessages);
					} else {
						fragment.messageGroups.add(enrichedWallMessages);
					}
					fragment.adapter.setMessages(fragment.allMessages());
				}
			} catch (final Exception e) {
				Notifier.showMessage(fragment.getActivity(), e.getMessage(), NotifierMessageType.JSNotifier_MESSAGE_TYPE_ERROR, false, e);
			} finally {
				// This runs on error as well, so the list's refresh or load-more state always
				// ends.
				if (isRefresh) {
					fragment.listView.onRefreshComplete();
				} else {
					fragment.listView.onLoadMoreComplete();
					fragment.adapter.setNotifyOnChange(true);
				}
			}
		} else {
			// A null response clears every page and empties the adapter.
			fragment.messageGroups = null;
			fragment.adapter.setMessages(null);
			fragment.listView.onRefreshComplete();
		}
		fragment.loaders.remove(currentRequest);
		fragment.getLoaderManager().destroyLoader(loader.getId());
	}

	@Override
	public Loader<ServerResponse> onCreateLoader(final int id, final Bundle arguments) {
		isRefresh = arguments.getBoolean("com.dalterix.soccer.client.android.extra_is_refresh");
		pageToRefresh = arguments.getInt("com.dalterix.soccer.client.android.extra_page_to_refresh", -1);
		
		final String index;
		// Example: with 3 pages loaded and no refresh, pageToRefresh -1 gives index "3" plus a
		// loading message when resumed, and pageToRefresh 1 gives index "1" with no message. A
		// refresh or an empty list gives "0".
		if ((fragment.messageGroups == null) || isRefresh) {
			if (fragment.resumed) {
				fragment.resumeCallback.addMessage(1, fragment.getString(R.string.BUSINESS_MESSAGE_LOADING));
			}
			index = "0";
		} else {
			if(pageToRefresh >= 0) {
				index = String.valueOf(pageToRefresh);
			} else {
				if (fragment.resumed) {
					fragment.resumeCallback.addMessage(1, fragment.getString(R.string.BUSINESS_MESSAGE_LOADING));
				}
				index = String.valueOf(fragment.messageGroups.size());
			}
		}
		// Each request asks for 10 messages starting from the page at index.
		currentRequest = new ServerDataLoader(fragment.getActivity(), "GetWallMessages",
                                			  index, String.valueOf(10),
                                			  fragment.showingFollowedUsers ? WallNewsType.WallNewsType_CoachNews :
                                				  WallNewsType.WallNewsType_MktNews, "", "");
		fragment.loaders.add(currentRequest);

		return currentRequest;
	}

	@Override
	public void onLoadFinished(final Loader<ServerResponse> loader, final ServerResponse data) {
		handleWallMessagesResult(loader, data);
	}

	@Override
	public void onLoaderReset(final Loader<ServerResponse> loader) {
		// Clears all pages so a reset leaves no stale messages in the adapter.
		fragment.messageGroups = null;
		fragment.adapter.setMessages(null);
	}
}
