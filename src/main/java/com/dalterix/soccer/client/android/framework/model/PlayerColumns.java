/*
 * Nineteen constants naming player fields; HEIGHT and HIGHT are two separate constants with
 * different ordinals, not aliases.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerColumns {
    ROWID,
    NAME_FIRST,
    COUNTRY,
    BIRTHDATE,
    POSITION_ID,
    HEIGHT,
    HIGHT,
    PICTURE_PATH,
    PLAYER_GUID,
    EMAIL,
    ACTIVE,
    PLAYER_NUMBER,
    CURRENT_SEASON_ID,
    IS_FAVORITE_FOR_GAME,
    NAME_LAST,
    PE_DOMINANTE,
    MANAGER_EMAIL,
    PLAYER_PRACTICE_STATE_ID,
    LAST_CHANGE_DATE
}
