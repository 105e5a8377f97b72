/*
 * Puts the game's events into the fragment's adapter, attaches that adapter and the row click
 * listener to the events list, and turns on change notification; onCreateView posts it with a 500
 * ms delay.
 */
package com.dalterix.soccer.client.android.framework;

class ShowEventsRunnable implements Runnable {
	final GameEventsFragment2 fragment;

	ShowEventsRunnable(GameEventsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.eventsAdapter.setEvents(fragment.game.getExternalGameEvents());
		fragment.eventsList.setAdapter(fragment.eventsAdapter);
		fragment.eventsList.setOnItemClickListener(fragment);
		fragment.eventsAdapter.setNotifyOnChange(true);
	}
}
