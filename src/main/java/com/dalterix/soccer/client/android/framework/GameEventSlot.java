/*
 * Holds the event type and owning team shown on one flipper page, with the GameEventsFragment that
 * created it.
 */
package com.dalterix.soccer.client.android.framework;

import com.dalterix.soccer.client.android.framework.model.GameEventOwner;
import com.dalterix.soccer.client.android.framework.model.GameEventType;

class GameEventSlot
{
	GameEventType	eventType;
	GameEventOwner	owner;
	final GameEventsFragment fragment;

	GameEventSlot(GameEventsFragment fragment)
	{
		this.fragment = fragment;
	}
}
