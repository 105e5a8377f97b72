/*
 * Supplies this app's settings to the framework: fixed feature flags, Android resource IDs and
 * text colors chosen by framework enum constants, and an app key. getResourceId and getColor each
 * map one constant to a value through a switch, and any constant without a case yields 0. No
 * method reads or writes shared state, so every call computes its answer afresh and call order
 * does not matter. createView returns null for every name, so this theme supplies no custom views.
 */
package com.dalterix.soccer.client.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import com.dalterix.soccer.client.android.framework.model.BaseApplication;
import com.dalterix.soccer.client.android.framework.model.ThemeApplication;
import com.dalterix.soccer.client.android.framework.model.CalendarTextType;
import com.dalterix.soccer.client.android.framework.model.ThemeResource;

public class TFVNotes4FansApplication extends BaseApplication implements ThemeApplication {

	/**
	 * Each feature flag returns a fixed literal, so turning a feature on or off for this app means
	 * editing the return value; this one is enabled.
	 */
	@Override
	public boolean isFeatureOneEnabled()
	{
		return true;
	}

	@Override
	public boolean isFeatureTwoEnabled()
	{
		return true;
	}
	
	@Override
	public boolean isFeatureThreeEnabled()
	{
		// Feature three is off, as are four and nine; the rest are on.
		return false;
	}
	
	@Override
	public boolean isFeatureFourEnabled()
	{
		return false;
	}

	@Override
	public boolean isFeatureFiveEnabled()
	{
		return true;
	}

	@Override
	public boolean isFeatureSixEnabled() {
		return true;
	}

	@Override
	public boolean isFeatureSevenEnabled() {
		return true;
	}
    @Override
    public boolean isFeatureEightEnabled() {
        return true;
    }

	@Override
	public View createView(Context context, String name)
	{
		return null;
	}
	
	@Override
	public int getResourceId(ThemeResource resource)
	{
        // 0 stays the result for any ThemeResource constant without a case, because the switch has
        // no default; a null resource throws NullPointerException at the switch.
        int id = 0;
        switch (resource) {
        case CHART_CALENDAR_DEFAULT_BACKGROUND:
            id = R.drawable.chart_gridcell_button_selector;
            break;
        case CHART_CALENDAR_DEFAULT_BACKGROUND_FUTURE:
        	id = R.drawable.chart_gridcell_button_selector_future;
        	break;
        case CHART_CALENDAR_SELECTED_BACKGROUND:
            id = R.drawable.chart_gridcell_button_selected;
            break;
        case LOGO:
            id = R.drawable.sharing_centrol_logo_client;
            break;
        case NOTIFICATION_LOGO:
            id = R.drawable.ic_notification;
            break;
        case DEFAULT_BACKGROUND:
            // This ID is a platform color resource, not a drawable, so the returned ID's resource
            // type depends on which constant was asked for.
            id = android.R.color.white;
            break;
        case CALENDAR_BACKGROUND:
            id = R.drawable.calendario_calender_bg;
            break;
        case CALENDAR_BACKGROUND_SELECTED:
            id = R.drawable.calendario_calender_bg_selected;
            break;
        case CALENDAR_BACKGROUND_WEEKEND:
            id = R.drawable.calendario_calender_bg_weekend;
            break;
        case CALENDAR_MARK_VICTORY:
            id = R.drawable.calendar_w;
            break;
        case CALENDAR_MARK_DEFEAT:
            id = R.drawable.calendar_d;
            break;
        case CALENDAR_MARK_DRAW:
            id = R.drawable.calendar_t;
            break;
        case DEFAULT_DIALOG_BACKGROUND:
        	id = R.drawable.custom_dialog_background;
        	break;
        case DEFAULT_PROGRESS_DIALOG_BACKGROUND:
        	id = R.drawable.new_custom_progress_dialog_background;
        	break;
        case DEFAULT_BUTTONS_BACKGROUND:
        	id = R.drawable.custom_buttons_background;
        	break;
        case ERROR_DIALOG_BACKGROUND:
        	id = R.drawable.custom_dialog_error_background;
        	break;
        // From here some IDs are string resources, so one method returns drawable, color and
        // string IDs alike.
        case APP_NAME:
            id = R.string.app_name;
            break;
        case N4C_ABOUT_TEXT:
            id = R.string.TFVAboutVC_About_Notes4Fans_V5;
            break;
        case N4C_LOGIN_TEXT:
            id = R.string.ViewControllerForDuplicateEndCaps_LBL_Authentication_V3;
            break;
        case N4C_SCREEN_BACKGROUND:
            id = android.R.color.white;
            break;
        case MENU_BAR_BACKGROUND:
            id = R.drawable.notes4fans_header;
            break;
        case LEFT_MENU_BACKGROUND:
            id = R.drawable.left_menu_background;
            break;
        case RIGHT_MENU_BACKGROUND:
            id = R.drawable.right_menu_background;
            break;
        }

        return id;
	}
	
	@Override
	public int getColor(Context context, CalendarTextType type)
	{
		// 0 is returned for any type without a case; as a color int it is fully transparent black
		// (alpha 0).
		int color = 0;
		switch (type) {
	        case CALENDAR_BAR_TEXT_COLOR:
	        	color = Color.BLACK;
	        	break;
	        // No-events and game-event text share the bar's black; lead and trail days are gray
	        // and the selected day white, which presumably contrasts with the selected-cell
	        // background.
	        case CALENDAR_BUTTON_TEXT_NO_EVENTS:
	        	color = Color.BLACK;
	        	break;
	        case CALENDAR_BUTTON_TEXT_GAME_EVENT:
	        	color = Color.BLACK;
	        	break;
	        case CALENDAR_BUTTON_TEXT_LEAD_TRAIL_DAYS:
	        	color = Color.GRAY;
	        	break;
	        case CALENDAR_BUTTON_TEXT_SELECTED_DAY:
	        	color = Color.WHITE;
	        	break;	        	
	        case CALENDAR_BUTTON_TEXT_PRACTICE_COMPLETED_EVENT:
	        	color = Color.GREEN;
	        	break;
	        case CALENDAR_BUTTON_TEXT_PRACTICE_UNCOMPLETED_EVENT:
	        	color = Color.RED;
	        	break;
	        default:
	        	break;
		}
		return color;
	}

	@Override
	public String getAppKey() {		
		// The key is the in-order concatenation of four Base64-decoded UTF-8 fragments, so
		// reordering the appends changes the key.
		StringBuilder appKey = new StringBuilder();
		try {
			// Flag 0 is Base64.DEFAULT.
			appKey.append(new String(Base64.decode("MQ==", 0), "UTF-8"));
			appKey.append(new String(Base64.decode("Lg==", 0), "UTF-8"));
			appKey.append(new String(Base64.decode("Mg==", 0), "UTF-8"));
			appKey.append(new String(Base64.decode("MA==", 0), "UTF-8"));
		} catch (Exception e) {
			// A decoding failure partway through returns only the fragments appended so far, so
			// callers can get a shortened key instead of an exception.
			return appKey.toString();
		}	
		return appKey.toString();
	}

    @Override
    public boolean isFeatureNineEnabled() {
        return false;
    }

    @Override
    public boolean isFeatureTenEnabled() {
        return true;
    }
}
