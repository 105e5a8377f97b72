/*
 * Four constants naming fields: ROWID, GAME_EVENT_ID, PLAYER_ID and LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameEventPlayerColumns {
    ROWID,
    GAME_EVENT_ID,
    PLAYER_ID,
    LAST_CHANGE_DATE
}
