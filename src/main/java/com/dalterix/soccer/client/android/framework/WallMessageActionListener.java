package com.dalterix.soccer.client.android.framework;

import android.os.Bundle;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.WallMessageAction;

/**
 * Listener for the like and unlike options shown for a wall message.
 */
class WallMessageActionListener implements View.OnClickListener {

	/**
	 * The fragment containing the list of wall messages.
	 */
	final UserWallListFragment fragment;
	
	/**
	 * The position of the clicked item.
	 */
	private final int position;

	/**
	 * Constructor.
	 * 
	 * @param fragment
	 * 			the fragment containing the list of wall messages.
	 * @param position
	 * 			the position of the item clicked.
	 */
	WallMessageActionListener(final UserWallListFragment fragment, final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View view) {
		// Each option view's id is the hashCode of the matching menu item, so index 0 must stay
		// the like entry and index 1 the unlike entry; an id matching neither leaves the dialog
		// open and does nothing.
		if (view.getId() == fragment.menuItems.get(0).hashCode()) {
			fragment.optionsDialog.dismiss();
			
			final Bundle arguments = new Bundle();
			// The position is the adapter position at click time; the action loader reads the
			// message at this position again when it is created.
			arguments.putInt("com.dalterix.soccer.client.android.extra_position", position);
			arguments.putString("com.dalterix.soccer.client.android.extra_action", WallMessageAction.ACTION_ON_WALL_MESSAGE_LIKE.toString());
			// Loader id 13 is restarted, not initialised, so a second tap replaces any pending
			// action with the new arguments.
			fragment.getLoaderManager().restartLoader(13, arguments, fragment.loadMoreCallbacks);
		} else if (view.getId() == fragment.menuItems.get(1).hashCode()) {
			fragment.optionsDialog.dismiss();

			final Bundle arguments = new Bundle();
			arguments.putInt("com.dalterix.soccer.client.android.extra_position", position);
			arguments.putString("com.dalterix.soccer.client.android.extra_action", WallMessageAction.ACTION_ON_WALL_MESSAGE_UNLIKE.toString());
			// Same loader id as the like branch, so a like and an unlike cannot both be pending.
			fragment.getLoaderManager().restartLoader(13, arguments, fragment.loadMoreCallbacks);
		}
	}
	
}
