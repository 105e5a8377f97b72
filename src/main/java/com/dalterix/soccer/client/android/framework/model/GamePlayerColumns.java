/*
 * Eight constants naming per-game player fields, from ROWID to LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GamePlayerColumns {
    ROWID,
    GAMME_ID,
    PLAYER_ID,
    NOTE,
    PLAYED_TIME,
    CONVOCADO,
    POSITION_ID_GAMME,
    LAST_CHANGE_DATE
}
