/*
 * Six constants naming player note fields, ROWID through LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerNoteColumns {
    ROWID,
    PLAYER_ID,
    NOTE,
    DATE,
    IS_PUBLIC,
    LAST_CHANGE_DATE
}
