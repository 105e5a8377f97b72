/*
 * Four constants naming fields, EXERCISE_ID to LAST_CHANGE_DATE, with no values or behaviour.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum ExerciseCategoryColumns {
    EXERCISE_ID,
    SUB_CATEGORY_ID,
    ROWID,
    LAST_CHANGE_DATE
}
