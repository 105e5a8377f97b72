package com.dalterix.soccer.client.android.framework.utils;

/**
 * Date units to add or remove, used by {@link DateUtils#formatShiftedDate(String, DateUnit, int)}.
 */
public enum DateUnit {
	/**
	 * ADD_ constants move the date forward by the shift, REMOVE_ ones move it back.
	 */
	ADD_YEAR,
	ADD_MONTH,
	ADD_DAY,
	ADD_HOUR,
	ADD_MINUTE,
	ADD_SECOND,
	REMOVE_YEAR,
	REMOVE_MONTH,
	REMOVE_DAY,
	REMOVE_HOUR,
	REMOVE_MINUTE,
	REMOVE_SECOND
}
