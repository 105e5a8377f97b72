/*
 * Ten constants naming exercise fields; declaration order fixes each constant's ordinal().
 */
package com.dalterix.soccer.client.android.framework.model;

public enum ExerciseColumns {
    NAME,
    PURPOSE,
    DESCRIPTION,
    RESSOURCES,
    IMAGE_PATH,
    PRODUCT_ID,
    LANGUAGE_CODE,
    EXERCISE_ID,
    ROWID,
    LAST_CHANGE_DATE
}
