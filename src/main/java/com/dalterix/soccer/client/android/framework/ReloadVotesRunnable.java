/*
 * Restarts the fragment's votes loader, id 73, when run; the fragment cancels it on stop and on
 * manual sync.
 */
package com.dalterix.soccer.client.android.framework;

class ReloadVotesRunnable implements Runnable {
	final GameEventsFragment2 fragment;

	ReloadVotesRunnable(GameEventsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.getLoaderManager().restartLoader(73, null,
				fragment.votesLoaderCallbacks);
	}
}
