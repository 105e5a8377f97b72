/*
 * Five constants naming in-app product fields, ROWID to LAST_CHANGE_DATE.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum InAppProductColumns {
    ROWID,
    REFERENCE_NAME,
    PRODUCT_ID,
    IN_APP_PRODUCT_TYPE,
    LAST_CHANGE_DATE
}
