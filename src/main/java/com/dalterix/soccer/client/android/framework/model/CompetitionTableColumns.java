/*
 * Names the competition table's ten columns in declaration order, ROWID first and LAST_CHANGE_DATE
 * last.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum CompetitionTableColumns {
	ROWID,
	COMPETITION_NAME,
	COMPETITION_DESCRIPTION,
	DATE_START,
	DATE_END,
	IMAGE_PATH,
	IS_DEFAULT,	
	COMPETITION_REGULAR_PART_TIME,	
	COMPETITION_EXTENSION_PART_TIME,
	LAST_CHANGE_DATE
}
