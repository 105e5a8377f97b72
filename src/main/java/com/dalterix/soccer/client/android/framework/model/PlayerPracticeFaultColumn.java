/*
 * Names the columns of a player practice fault row, from row id to last change date.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerPracticeFaultColumn {
	ROWID,
	PLAYER_ID,
	FAULT_ID,
	PRACTICE_ID,
	NOTE,
	LAST_CHANGE_DATE
}
