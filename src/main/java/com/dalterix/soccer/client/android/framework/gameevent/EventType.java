/*
 * Kinds of game event subject (team, player, player note, opponent, or two players' events merged
 * into one record), each with a fixed integer code from getValue; UNKNOW uses -1.
 */
package com.dalterix.soccer.client.android.framework.gameevent;

public enum EventType {

    EVENT_TYPE_TEAM_EVENT       (0),
    EVENT_TYPE_PLAYER_EVENT     (1),
    EVENT_TYPE_PLAYER_NOTE      (2),
    EVENT_TYPE_OPONENT_EVENT    (3),
    EVENT_TYPE_DUAL_PLAYERS     (4),    // Aglutina 2 eventos de jogadores diferentes em um mesmo
                                        // registro
    EVENT_TYPE_UNKNOW           (-1);
    private final int value;
    EventType(int value) { this.value = value; }
    public int getValue() { return value; }
}
