/*
 * Game periods with integer codes from getValue: 1 to 5 for play periods, -1 for unknown, 100 for
 * the break, 101 for game end or extension.
 */
package com.dalterix.soccer.client.android.framework.gameevent;

public enum GamePartType {

    EVENT_TYPE_FIRST_PART (1),
    EVENT_TYPE_SECOND_PART (2),
    EVENT_TYPE_EXTRA_TIME_FIRST_PART (3),
    EVENT_TYPE_EXTRA_TIME_SECOND_PART (4),
    EVENT_TYPE_PENASTLYS (5),
    EVENT_TYPE_UNKNOW (-1),
    EVENT_TYPE_BREAK (100),
    EVENT_TYPE_GAME_END_OR_EXTENSION (101);

    private final int value;

    GamePartType(int value) { this.value = value; }

    public int getValue() { return value; }
}
