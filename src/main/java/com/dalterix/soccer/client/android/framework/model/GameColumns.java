/*
 * Fifteen constants naming game fields; moving one changes its ordinal() and the order values()
 * returns.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum GameColumns {
    ROWID,
    SEASON_ID,
    SPORT_ID,
    OPPOSITE_TEAM_LOGO,
    OPPOSITE_TEAM_NAME,
    AT_HOME,
    DATE,
    COMPETITION_ID,
    COMPETITION_NAME,
    COMPETITION_PLACE,
    SCORE_MY_TEAM,
    SCORE_OPPOSITE_TEAM,
    IS_BROADCASTED,
    OPPOSITE_ID,
    LAST_CHANGE_DATE
}
