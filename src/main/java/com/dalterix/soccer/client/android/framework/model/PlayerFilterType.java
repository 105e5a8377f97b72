/*
 * Two player filter kinds, NONE and SEASON, bound by the constructor to private codes 0 and 1.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PlayerFilterType {
    /** The player filter types */
    TFV_PLAYER_FILTER_TYPE_NONE(0x0),
    TFV_PLAYER_FILTER_TYPE_SEASON(0x1);
    
    private final int code;
    
    PlayerFilterType(int aCode) {
        this.code = aCode;
    }
}
