/*
 * Enumerates attendance statuses from UNKNOW to OTHER, each bound at construction to an integer
 * code running 0 to 11 in declaration order.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum AttendanceStatus {
	UNKNOW(                              0),
	PRESENT(                             1),
	PRESENT_TARDY(                       2),
	CONTITIONED_TRAINING(                3),
	TRAINING_WITH_OTHER_TEAM(            4),
	EXCUSED_FOR_NATIONAL_TEAM(           5),
	EXCUSED_FOR_PERSONAL_PURPOSES(       6),
	HOLIDAYS(                            7),
	INJURIED(                            8),
	SICK(                                9),
	UNEXCUSED(                           10),
	OTHER(                               11);
	
	/**
	 * Each constant's code equals its ordinal, since the codes run 0 to 11 with no gaps.
	 */
	private final int value;

    private AttendanceStatus(int value) {
        this.value = value;
    } 
}
