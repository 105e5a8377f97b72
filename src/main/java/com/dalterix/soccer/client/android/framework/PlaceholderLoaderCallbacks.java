/*
 * The constructor only passes the fragment to the base class; no field or method is added or
 * overridden.
 */
package com.dalterix.soccer.client.android.framework;

import com.dalterix.soccer.client.android.framework.utils.FragmentLoaderCallbacks;

/**
 * Loader callbacks of the player stats screen that no load uses yet; the base class does all.
 */
class PlaceholderLoaderCallbacks extends FragmentLoaderCallbacks {

	PlaceholderLoaderCallbacks(PlayerStatsFragment owner) {
		super(owner);
	}
}
