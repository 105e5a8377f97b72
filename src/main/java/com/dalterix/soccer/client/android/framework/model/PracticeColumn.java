/*
 * Names the columns of a practice row, from row id through last change date.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PracticeColumn {
	ROWID,
	NAME,
	ICONE_PATH,
	DATE,
	COMPLETED,
	COMPLETED_DATE,
	PRACTICE_TEMPLATE_ID,
	COMMITTED,
	PRACTICE_LABEL_ID,
	NOTE,
	SEASON_ID,
	LAST_CHANGE_DATE
}
