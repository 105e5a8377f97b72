/*
 * Five constants naming position fields, including LOCKED and POSITION_DESCRIPTION.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum PositionColumns {
    ROWID,
    NAME,
    POSITION_DESCRIPTION,
    LOCKED,
    LAST_CHANGE_DATE
}
