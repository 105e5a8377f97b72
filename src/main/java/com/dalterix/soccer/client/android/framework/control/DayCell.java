/*
 * Holds one grid cell's date with a 0-based month, its display type and its owning adapter.
 */
package com.dalterix.soccer.client.android.framework.control;

class DayCell {
    DayType type;
    int dayOfMonth;
    int month, year;
    final CalendarGridAdapter adapter;

    DayCell(CalendarGridAdapter eventHandler) {
        this.adapter = eventHandler;
    }
}
