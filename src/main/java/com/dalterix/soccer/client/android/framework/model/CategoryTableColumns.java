/*
 * Names the category table's seven columns, from ROWID to LAST_CHANGE_DATE, in declaration order.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum CategoryTableColumns {
	ROWID,
	NAME,
	CAT_DESCRIPTION,
	COLOR,
	LANGUAGE_CODE,
	USER_MODIFIED,
	LAST_CHANGE_DATE
}
