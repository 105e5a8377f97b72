/*
 * Names the season table's four columns: row id, name, default flag and last change date.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum SeasonTableColumns {
	ROWID,
	NAME,
	IS_DEFAULT,
	LAST_CHANGE_DATE
}
