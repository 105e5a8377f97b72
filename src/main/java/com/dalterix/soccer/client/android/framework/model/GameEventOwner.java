/*
 * Marks whether a game event belongs to my team (0) or the opponent (1).
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameEventOwner {
	EVENT_OWNER_MY_TEAM(0),
	EVENT_OWNER_OPPONENT_TEAM(1);

	private final int value;

	private GameEventOwner(int pValue) {
	    value = pValue;
	}
}
