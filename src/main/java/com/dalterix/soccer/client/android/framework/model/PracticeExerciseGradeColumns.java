/*
 * Six constants naming grade fields; ROWID sits fifth here, not first.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PracticeExerciseGradeColumns {
    PRACTICE_EXERCISE_ASSOC_ID,
    PLAYER_ID,
    NOTE,
    GRADE,
    ROWID,
    LAST_CHANGE_DATE
}
