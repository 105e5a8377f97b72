/*
 * Four constants naming fields: ROWID, PLAYER_ID, POSITION_ID and LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerPositionColumns {
    ROWID,
    PLAYER_ID,
    POSITION_ID,
    LAST_CHANGE_DATE
}
