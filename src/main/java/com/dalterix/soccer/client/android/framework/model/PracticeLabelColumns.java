/*
 * Eight constants naming practice label fields, including COLOUR, DELETED and IS_DEFAULT.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PracticeLabelColumns {
    ROWID,
    NAME,
    PRACTICE_LABEL_DESCRIPTION,
    COLOUR,
    DELETED,
    IS_DEFAULT,
    LANGUAGE_CODE,
    LAST_CHANGE_DATE
}
