/*
 * Enumerates statistics views with codes 0 to 9 plus STATS_TYPE_UNKNOW at -1; getValue gives the
 * code and fromValue maps a code back to its constant.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum StatsType2 {	
	STATS_TYPE_SUBCATEGORIES (0),
	STATS_TYPE_SUBCATEGORIES_SEASON (1),
	STATS_TYPE_CATEGORIES (2),
	STATS_TYPE_CATEGORIES_SEASON (3),
	
	STATS_TYPE_DOMINANT (4),
	STATS_TYPE_DOMINANT_SEASON (5),
	STATS_TYPE_SEASON (6),	
	STATS_TYPE_GAMES_BY_ZONE (7),
	STATS_TYPE_GAMES (8),
	STATS_TYPE_GAMES_SEASON (9),	
	
	STATS_TYPE_UNKNOW (-1);
	
	private final int value;

    private StatsType2(int value) {
        this.value = value;
    }
    
    /**
     * Linear search that stops at the first match; an unmatched code such as 10 gives null, not
     * STATS_TYPE_UNKNOW.
     */
    public static StatsType2 fromValue(int value) {
    	StatsType2 ret = null;
        for (StatsType2 statsType: values()) {
            if (statsType.getValue() == value) {
            	ret = statsType;
            	break;
            }
        }
        return ret;
    }

	public int getValue() {
		return value;
	}
}
