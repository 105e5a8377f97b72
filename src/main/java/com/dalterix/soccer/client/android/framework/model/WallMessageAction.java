/*
 * Lists the actions on a wall message (delete, like and unlike), coded 0 to 2 and read back with
 * getValue.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum WallMessageAction {
	ACTION_ON_WALL_MESSAGE_DELETE(0),
	ACTION_ON_WALL_MESSAGE_LIKE(1),
	ACTION_ON_WALL_MESSAGE_UNLIKE(2);

	private final int value;

	WallMessageAction(int pValue) {
		value = pValue;
	}

	public int getValue() {
		return value;
	}
}
