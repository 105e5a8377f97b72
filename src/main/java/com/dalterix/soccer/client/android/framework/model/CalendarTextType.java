/*
 * Seven constants name calendar text styles: the bar, and day buttons for lead or trail days, no
 * events, the selected day, games and practices.
 */
package com.dalterix.soccer.client.android.framework.model;

public enum CalendarTextType {
    /** Style types for the calendar text color */
    CALENDAR_BAR_TEXT_COLOR,
            
    CALENDAR_BUTTON_TEXT_LEAD_TRAIL_DAYS,
    
    CALENDAR_BUTTON_TEXT_NO_EVENTS,
    
    CALENDAR_BUTTON_TEXT_SELECTED_DAY,
    
    CALENDAR_BUTTON_TEXT_GAME_EVENT,
    
    CALENDAR_BUTTON_TEXT_PRACTICE_COMPLETED_EVENT,
    
    CALENDAR_BUTTON_TEXT_PRACTICE_UNCOMPLETED_EVENT    	
}
