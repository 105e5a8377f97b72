/*
 * Enumerates the three wall news kinds, CoachNews, MktNews and All, with codes 0 to 2 read through
 * getValue.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum WallNewsType {
	WallNewsType_CoachNews (0),
	WallNewsType_MktNews(1),
	WallNewsType_All (2);
	
	private final int value;

    private WallNewsType(int value) {
        this.value = value;
    }

	public int getValue() {
		return value;
	}
}
