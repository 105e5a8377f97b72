/*
 * Names the exercise table's eleven columns in declaration order, starting with ROWID.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum ExerciseTableColumns {
	ROWID,
	DRAW_PATH,
	VIDEO_PATH,
	IS_FAVORITE,
	EXERCISE_TIME,
	MIN_NUMBER_OF_PLAYERS,
	ORDER_ON_TABLE,
	MIN_NUMBER_OF_GOALKEEPERS,
	EDITABLE,
	AUTHOR_ID,
	LAST_CHANGE_DATE
}
