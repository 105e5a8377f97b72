/*
 * Lists the kinds of update request, each tied to an integer code from 0 to 9 that getValue
 * returns.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum UpdateType {
    /**
     * The codes happen to match declaration order, but getValue reads the stored code, so
     * reordering the constants does not change any code.
     */
    N4C_SERVER_UPDATE_TYPE_JUST_ONE_MOUNTH(0),
    N4C_SERVER_UPDATE_TYPE_CLIENT_FULL(1),
    N4C_SERVER_UPDATE_TYPE_CLIENT_CALENDAR(2),
    N4C_SERVER_UPDATE_TYPE_CLIENT_GALLERY(3),
    N4C_SERVER_UPDATE_TYPE_CLIENT_AUXILIAR(4),
    N4C_SERVER_UPDATE_TYPE_CLIENT_PLAYER_PRACTICES(5),
    N4C_SERVER_UPDATE_TYPE_CLIENT_TABLE_GAMES(6),
    N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_GAME(7),
    N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PRACTICE(8),
    N4C_SERVER_UPDATE_TYPE_CLIENT_SOME_PLAYER_DETAILS(9);

    private final int value;

    private UpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
