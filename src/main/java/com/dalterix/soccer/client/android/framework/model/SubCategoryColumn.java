package com.dalterix.soccer.client.android.framework.model;

/**
 * Column names of the sub category table, in declaration order.
 */
public enum SubCategoryColumn {
	ROWID, 
	NAME, 
	ID_CATEGORY, 
	SUB_CAT_DESCRIPTION, 
	COLOR,
	LANGUAGE_CODE,
	USER_MODIFIED,
	LAST_CHANGE_DATE
}
