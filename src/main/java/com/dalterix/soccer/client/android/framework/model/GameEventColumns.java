/*
 * Ten constants naming game event fields, from ROWID to LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameEventColumns {
    ROWID,
    GAME_ID,
    PLAYER_ID,
    EVENT_ID,
    EVENT_TIME,
    EVENT_ZONE,
    EVENT_TYPE,
    EVENT_TEXT_NOTE,
    EVENT_PART,
    LAST_CHANGE_DATE
}
