/*
 * Names the columns of a season row, covering dates, team details, and the default and deleted
 * flags.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum SeasonColumn {
	ROWID, 
	NAME, 
	SEASON_DESCRIPTION,
	DATE_START, 
	DATE_END, 
	TEAM_NAME,
	TEAM_LOGO, 
	IS_DEFAULT,
	DELETED,
	SEASON_GUID,
	LAST_CHANGE_DATE
}
