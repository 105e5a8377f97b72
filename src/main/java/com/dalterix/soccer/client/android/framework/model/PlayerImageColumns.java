/*
 * Four constants naming fields: ROWID, PLAYER_ID, IMAGE_ID and LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerImageColumns {
    ROWID,
    PLAYER_ID,
    IMAGE_ID,
    LAST_CHANGE_DATE
}
