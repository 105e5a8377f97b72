package com.dalterix.soccer.client.android.framework.model;

/**
 * Keys for resources a theme can supply: app name, backgrounds, logos, calendar marks and dialog
 * styles.
 */
public enum ThemeResource {
    /** The app name */
    APP_NAME,
    /** The background resource reference */
    N4C_SCREEN_BACKGROUND,
    /** The login text resource reference */
    N4C_LOGIN_TEXT,
    /** The about text resource reference */
    N4C_ABOUT_TEXT,
    /** The default background resource */
    DEFAULT_BACKGROUND,
    /** The menu bar background resource */
    MENU_BAR_BACKGROUND,
    /** The left menu background resource */
    LEFT_MENU_BACKGROUND,
    /** The right menu background resource */
    RIGHT_MENU_BACKGROUND,
    /** The chart calendar default background reference */
    CHART_CALENDAR_DEFAULT_BACKGROUND,
    /** The chart calendar default future background reference */
    CHART_CALENDAR_DEFAULT_BACKGROUND_FUTURE,
    /** The chart calendar selected background reference */
    CHART_CALENDAR_SELECTED_BACKGROUND,    
    /** The logo resource reference */
    LOGO,   
    /** The notification logo resource reference */
    NOTIFICATION_LOGO,
    /** The calendar background resource reference */
    CALENDAR_BACKGROUND,
    /** The calendar background selected resource reference */
    CALENDAR_BACKGROUND_SELECTED,
    /** The calendar background weekend resource reference */
    CALENDAR_BACKGROUND_WEEKEND,
    /** The victory mark resource reference */
    CALENDAR_MARK_VICTORY,
    /** The defeat mark resource reference */
    CALENDAR_MARK_DEFEAT,
    /** The draw mark resource reference */
    CALENDAR_MARK_DRAW,
    /** Default dialog background */
    DEFAULT_DIALOG_BACKGROUND,
    /** Default progress dialog background */
    DEFAULT_PROGRESS_DIALOG_BACKGROUND,
    /** Default buttons background */
    DEFAULT_BUTTONS_BACKGROUND,
    /** Error dialog background */
    ERROR_DIALOG_BACKGROUND
}
