/*
 * Receives clicked calendar days from CalendarGridAdapter along with their yyyy-MM-dd tag.
 */
package com.dalterix.soccer.client.android.framework.control;

import java.util.Date;

public interface DaySelectionListener {
    /**
     * selectedMonth is 0-based, and selectedDay is 0 when a click cleared the selection.
     */
    void onDaySelected(int selectedYear, int selectedMonth, int selectedDay, Date date, String dateTag);
}
