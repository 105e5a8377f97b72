/*
 * Ten constants naming game image fields, including IS_PUBLIC, COMMITED and DELETED.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameImageColumns {
    ROWID,
    IMAGE_NAME,
    IMAGE_TYPE,
    IS_PUBLIC,
    COMMITED,
    GAME_ID,
    DATE,
    NOTE,
    DELETED,
    LAST_CHANGE_DATE
}
