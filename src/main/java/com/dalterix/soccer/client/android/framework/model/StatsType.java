/*
 * Lists kinds of statistics, each with an integer code; fromValue turns a code into its constant
 * and getValue turns a constant into its code.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum StatsType {
    N4C_SERVER_STATS_TYPE_SEASON_STATS(0),
    N4C_SERVER_STATS_TYPE_SUBCATEGORIE_STATS(1),
    N4C_SERVER_STATS_TYPE_CATEGORIE_STATS(2),
    N4C_SERVER_STATS_TYPE_DOMINANCE(3),
    N4C_SERVER_STATS_TYPE_PLAYER_STATS(4);

    private final int value;

    private StatsType(int value) {
        this.value = value;
    }

    public static StatsType fromValue(int value) {
        // This is a linear scan over the five constants; an unknown code such as 7 returns null,
        // so callers must check the result.
        for (StatsType u : values()) {
            if (u.value == value)
                return u;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
