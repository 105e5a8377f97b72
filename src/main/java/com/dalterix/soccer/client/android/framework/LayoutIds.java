/*
 * Maps layout names to fixed int resource IDs for LayoutInflater.inflate, as the substitution
 * adapters do with n4c_substitution_list_item and WeekDayAdapter with n4c_week_days_list_item.
 * Every member is a public static final int set from a literal, so Java inlines each value where
 * it is used, and changing one needs those callers recompiled. The values run unbroken from
 * 0x7f030000 to 0x7f030076 with no two alike. Each must match the ID the packaged resources give
 * that layout, or inflate loads a different layout or throws Resources.NotFoundException.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * final blocks subclassing; with no constructor declared, Java still supplies a public no-arg one,
 * but an instance holds nothing since every field is static.
 */
public final class LayoutIds {
	/**
	 * Listed first, yet 0x7f03002b falls between n4c_calendar_weekday_cell at 0x7f03002a and
	 * n4c_chart_calendar_day_gridcell at 0x7f03002c; declaration order has no effect, only the
	 * values count.
	 */
	public static final int n4c_cert_or_featured_user_item = 0x7f03002b;
	/**
	 * The abs__ names take 0x7f030000 through 0x7f030014 in one ascending run.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__list_menu_item_checkbox = 0x7f03000a;
	public static final int abs__list_menu_item_icon = 0x7f03000b;
	public static final int abs__list_menu_item_radio = 0x7f03000c;
	public static final int abs__popup_menu_item_layout = 0x7f03000d;
	public static final int abs__screen_action_bar = 0x7f03000e;
	public static final int abs__screen_action_bar_overlay = 0x7f03000f;
	public static final int abs__screen_simple = 0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static final int abs__search_view = 0x7f030013;
	public static final int abs__simple_dropdown_hint = 0x7f030014;
	/**
	 * The com_facebook names follow straight on, from 0x7f030015 through 0x7f030022.
	 */
	public static final int com_facebook_friendpickerfragment = 0x7f030015;
	public static final int com_facebook_login_activity_layout = 0x7f030016;
	public static final int com_facebook_picker_activity_circle_row = 0x7f030017;
	public static final int com_facebook_picker_checkbox = 0x7f030018;
	public static final int com_facebook_picker_image = 0x7f030019;
	public static final int com_facebook_picker_list_row = 0x7f03001a;
	public static final int com_facebook_picker_list_section_header = 0x7f03001b;
	public static final int com_facebook_picker_search_box = 0x7f03001c;
	public static final int com_facebook_picker_title_bar = 0x7f03001d;
	public static final int com_facebook_picker_title_bar_stub = 0x7f03001e;
	public static final int com_facebook_placepickerfragment = 0x7f03001f;
	public static final int com_facebook_placepickerfragment_list_row = 0x7f030020;
	public static final int com_facebook_search_bar_layout = 0x7f030021;
	public static final int com_facebook_usersettingsfragment = 0x7f030022;
	/**
	 * dialog_layout and load_more_footer fill 0x7f030023 and 0x7f030024, just before the n4c names
	 * begin at 0x7f030025.
	 */
	public static final int dialog_layout = 0x7f030023;
	public static final int load_more_footer = 0x7f030024;
	public static final int n4c_bar_chart_item = 0x7f030025;
	public static final int n4c_calendar_day_gridcell = 0x7f030026;
	public static final int n4c_calendar_gridview = 0x7f030027;
	public static final int n4c_calendar_layout = 0x7f030028;
	public static final int n4c_calendar_list_item = 0x7f030029;
	public static final int n4c_calendar_weekday_cell = 0x7f03002a;
	public static final int n4c_chart_calendar_day_gridcell = 0x7f03002c;
	public static final int n4c_chart_layout = 0x7f03002d;
	public static final int n4c_client_layout = 0x7f03002e;
	public static final int n4c_custom_buttons_dialog_layout = 0x7f03002f;
	public static final int n4c_custom_choise_dialog_layout = 0x7f030030;
	public static final int n4c_custom_message_dialog_layout = 0x7f030031;
	public static final int n4c_custom_notification = 0x7f030032;
	public static final int n4c_custom_progress_dialog_layout = 0x7f030033;
	public static final int n4c_dummy = 0x7f030034;
	public static final int n4c_event_view_flipper_item = 0x7f030035;
	public static final int n4c_exercise_detail_layout = 0x7f030036;
	public static final int n4c_exercises_list_item = 0x7f030037;
	public static final int n4c_exercises_list_layout = 0x7f030038;
	public static final int n4c_facebook_login_layout = 0x7f030039;
	public static final int n4c_facebook_share_dialog_layout = 0x7f03003a;
	public static final int n4c_field_game_events_layout = 0x7f03003b;
	public static final int n4c_followed_user_item = 0x7f03003c;
	public static final int n4c_fragment_webpage_layout = 0x7f03003d;
	public static final int n4c_game_details_layout = 0x7f03003e;
	public static final int n4c_game_events_list_item = 0x7f03003f;
	public static final int n4c_game_events_list_layout = 0x7f030040;
	public static final int n4c_game_list_item = 0x7f030041;
	public static final int n4c_game_player_notes_layout = 0x7f030042;
	public static final int n4c_image_detail_item = 0x7f030043;
	public static final int n4c_image_detail_layout = 0x7f030044;
	public static final int n4c_images_gallery_item = 0x7f030045;
	public static final int n4c_images_gallery_layout = 0x7f030046;
	public static final int n4c_legal_policy_layout = 0x7f030047;
	public static final int n4c_list_bottom = 0x7f030048;
	public static final int n4c_list_footer = 0x7f030049;
	public static final int n4c_list_header = 0x7f03004a;
	/**
	 * WeekDaySettingsFragment inflates this layout and casts the view with id android.R.id.list to
	 * ListView, so the layout must hold a ListView under that id.
	 */
	public static final int n4c_list_layout = 0x7f03004b;
	public static final int n4c_list_with_pull_to_refresh_layout = 0x7f03004c;
	public static final int n4c_login_webpage_layout = 0x7f03004d;
	public static final int n4c_man_of_the_match_list_item = 0x7f03004e;
	public static final int n4c_menu_coaches_list_item = 0x7f03004f;
	public static final int n4c_nd_menu_item_divider_entire = 0x7f030050;
	public static final int n4c_nd_menu_item_divider_parcial_left = 0x7f030051;
	public static final int n4c_nd_menu_item_divider_parcial_right = 0x7f030052;
	public static final int n4c_nd_menu_item_option_default_coach_in_left = 0x7f030053;
	public static final int n4c_nd_menu_item_option_with_image_in_left = 0x7f030054;
	public static final int n4c_nd_menu_item_option_with_image_in_right = 0x7f030055;
	public static final int n4c_nd_menu_item_title_centered = 0x7f030056;
	public static final int n4c_new_custom_progress_dialog_layout = 0x7f030057;
	public static final int n4c_pie_chart_legend = 0x7f030058;
	public static final int n4c_player_detail_layout = 0x7f030059;
	public static final int n4c_player_item = 0x7f03005a;
	public static final int n4c_player_note_layout = 0x7f03005b;
	public static final int n4c_player_notes_list_item = 0x7f03005c;
	public static final int n4c_player_position_list_item = 0x7f03005d;
	public static final int n4c_player_stats_layout = 0x7f03005e;
	public static final int n4c_position_list_item = 0x7f03005f;
	public static final int n4c_practice_details_layout = 0x7f030060;
	public static final int n4c_recent_matches_list_item = 0x7f030061;
	public static final int n4c_season_list_item = 0x7f030062;
	public static final int n4c_season_stats_layout = 0x7f030063;
	public static final int n4c_send_feedback_layout = 0x7f030064;
	public static final int n4c_send_following_alias_layout = 0x7f030065;
	public static final int n4c_settings_layout = 0x7f030066;
	public static final int n4c_show_text_message_layout = 0x7f030067;
	public static final int n4c_splash_layout = 0x7f030068;
	public static final int n4c_stats_layout = 0x7f030069;
	public static final int n4c_substitution_layout = 0x7f03006a;
	/**
	 * Both substitution adapters inflate this for every row and look up the selector ImageView and
	 * name TextView in it through ViewIds; if either view is missing, findViewById returns null
	 * and getView fails when it sets text or an image.
	 */
	public static final int n4c_substitution_list_item = 0x7f03006b;
	public static final int n4c_top_sub_item = 0x7f03006c;
	public static final int n4c_wall_item = 0x7f03006d;
	public static final int n4c_webpage_layout = 0x7f03006e;
	/**
	 * WeekDayAdapter inflates this per weekday row; it must carry the week-days selector image and
	 * name text that the adapter looks up.
	 */
	public static final int n4c_week_days_list_item = 0x7f03006f;
	/**
	 * From here the values keep rising by one, ending at test_menu_layout with 0x7f030076, the
	 * largest value in the class.
	 */
	public static final int navigation_drawer_menu_layout = 0x7f030070;
	public static final int pull_to_refresh_header = 0x7f030071;
	public static final int sherlock_spinner_dropdown_item = 0x7f030072;
	public static final int sherlock_spinner_item = 0x7f030073;
	public static final int test_in_app_billing_layout = 0x7f030074;
	public static final int test_layout = 0x7f030075;
	public static final int test_menu_layout = 0x7f030076;
}
