/*
 * Display categories of a grid cell; each one selects the day button's theme text colour.
 */
package com.dalterix.soccer.client.android.framework.control;

enum DayType {
    LEAD_TRAIL_DAYS,
    NO_EVENTS,
    SELECTED_DAY,
    GAME_EVENT,
    PRACTICE_COMPLETED_EVENT,
    PRACTICE_UNCOMPLETED_EVENT
}
