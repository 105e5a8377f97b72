/*
 * Names the columns of a row linking an exercise to a practice, including timing, order on the
 * table, player minimums and language.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PracticeExerciseColumn {
	ROWID,
	EXERCISE_ID,
	PRACTICE_ID,
	EXERCISE_EFECTIVE_TIME,
	EXERCISE_TIME,
	ORDER_ON_TABLE,
	EXERCISE_NOTE,
	MIN_NUMBER_OF_PLAYERS,
	MIN_NUMBER_OF_GOALKEEPERS,
	SUB_CATEGORY_ID,
	LANGUAGE_CODE,
	RUNS_IN_PARAREL,
	LAST_CHANGE_DATE
}
