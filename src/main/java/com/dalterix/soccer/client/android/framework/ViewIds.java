/*
 * Defines a flat table of named int constants with no methods and no mutable state; any behaviour
 * lies in the classes that read them. Fields given a literal at their declaration are compile-time
 * constants, so their values are copied into every class that reads them. The rest are blank
 * finals that get their value once, when the static block runs at class initialization. Both the
 * declarations and the static assignments follow ASCII order of the field names, not value order.
 * Fields that share a name prefix usually occupy a consecutive run of values, so the worked
 * numbers in the comments below show where a value sits within its run.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * The "javadoc" token is read by tools that check documentation comments and stops them warning
 * about the hundreds of undocumented fields below; javac ignores warning names it does not
 * recognise, so removing the annotation changes only tool output, never the values.
 */
@SuppressWarnings("javadoc")
public final class ViewIds {
	/**
	 * Declared first because uppercase letters precede lowercase in ASCII, the same rule that puts
	 * tv_n4c_game_events_list_Votes ahead of tv_n4c_game_events_list_item_bottom_line. As a blank
	 * final set to 2131427704 only by the static block, it is not a constant expression: case
	 * ViewIds.ViewFlipper1 in a switch, or its use as an annotation element value, fails to
	 * compile, while case ViewIds.abs__home compiles.
	 */
	public static final int ViewFlipper1;
	/**
	 * A literal initializer makes this a constant variable, so javac copies 2131427376 into each
	 * class that reads it; changing the number here without recompiling those readers leaves them
	 * using the old value. Value order does not follow name order: abs__action_bar_container,
	 * declared next, is one lower at 2131427375.
	 */
	public static final int abs__action_bar = 2131427376;
	public static final int abs__action_bar_container = 2131427375;
	/**
	 * Subtitle is 2131427361 and title 2131427360, one apart, although subtitle sorts first by
	 * name; code that derives one from the other by adding or subtracting 1 depends on this exact
	 * pair of literals.
	 */
	public static final int abs__action_bar_subtitle = 2131427361;
	public static final int abs__action_bar_title = 2131427360;
	public static final int abs__action_context_bar = 2131427377;
	public static final int abs__action_menu_divider = 2131427330;
	public static final int abs__action_menu_presenter = 2131427331;
	public static final int abs__action_mode_bar = 2131427381;
	public static final int abs__action_mode_bar_stub = 2131427380;
	public static final int abs__action_mode_close_button = 2131427364;
	public static final int abs__activity_chooser_view_content = 2131427365;
	public static final int abs__checkbox = 2131427372;
	public static final int abs__content = 2131427378;
	public static final int abs__default_activity_button = 2131427368;
	public static final int abs__expand_activities_button = 2131427366;
	/**
	 * 2131427328 is the lowest value in the abs__ group, directly followed by abs__up
	 * (2131427329), abs__action_menu_divider (2131427330) and abs__action_menu_presenter
	 * (2131427331). The group reaches up to abs__search_voice_btn at 2131427393 but shares that
	 * span with unprefixed names such as wrap_content, center and edit_query, so a prefix does not
	 * imply its own value range.
	 */
	public static final int abs__home = 2131427328;
	public static final int abs__icon = 2131427370;
	public static final int abs__image = 2131427367;
	public static final int abs__imageButton = 2131427362;
	public static final int abs__list_item = 2131427369;
	public static final int abs__progress_circular = 2131427332;
	public static final int abs__progress_horizontal = 2131427333;
	public static final int abs__radio = 2131427373;
	/**
	 * The search ids form the unbroken run 2131427383 to 2131427393: search_bar 383, search_badge
	 * 384, search_button 385, search_edit_frame 386, search_mag_icon 387, search_plate 388,
	 * search_src_text 389, search_close_btn 390, abs__submit_area 391, search_go_btn 392 and
	 * search_voice_btn 393, so submit_area falls between the close and go buttons in value order
	 * although its name sorts far below them.
	 */
	public static final int abs__search_badge = 2131427384;
	public static final int abs__search_bar = 2131427383;
	public static final int abs__search_button = 2131427385;
	public static final int abs__search_close_btn = 2131427390;
	public static final int abs__search_edit_frame = 2131427386;
	public static final int abs__search_go_btn = 2131427392;
	public static final int abs__search_mag_icon = 2131427387;
	public static final int abs__search_plate = 2131427388;
	public static final int abs__search_src_text = 2131427389;
	public static final int abs__search_voice_btn = 2131427393;
	public static final int abs__shortcut = 2131427374;
	public static final int abs__split_action_bar = 2131427379;
	public static final int abs__submit_area = 2131427391;
	public static final int abs__textButton = 2131427363;
	public static final int abs__title = 2131427371;
	public static final int abs__up = 2131427329;
	/**
	 * Stands apart from the other unprefixed names: 2131428081 follows
	 * button_menu_test_in_app_billing (2131428080), far from the 2131427334 to 2131427359 block
	 * that holds wrap_content, center and the fit names.
	 */
	public static final int action_settings = 2131428081;
	/**
	 * Blank final, set to 2131427423 in the static block. It opens the run that continues through
	 * 2131427430 with the gridcell ball, spot0 to spot4 and bar image ids.
	 */
	public static final int btn_calendar_day_gridcell;
	public static final int btn_chart_calendar_day_gridcell;
	/**
	 * The negative and positive buttons are 2131427416 and 2131427417, directly after
	 * tv_dialog_message at 2131427415, so the three dialog ids are contiguous with the message
	 * first and the negative button before the positive one.
	 */
	public static final int btn_dialog_negative = 2131427416;
	public static final int btn_dialog_positive = 2131427417;
	public static final int btn_n4c_cd_cancel;
	public static final int btn_n4c_cmd_cancel;
	public static final int btn_n4c_cmd_ok;
	public static final int btn_n4c_facebook_login = 2131427537;
	public static final int btn_n4c_fs_cancel;
	public static final int btn_n4c_fs_share;
	public static final int btn_n4c_settings_facebook_login_logout;
	/**
	 * The feedback form ids fill one block: sv_send_feedback 2131427943, this button 2131427944,
	 * then et_send_feedback_to 945, cc 946, bcc 947, subject 948, message 949 and
	 * btn_send_feedback_send 950. That value order differs from the alphabetical declaration
	 * order, where bcc, cc, message, subject and to appear in that sequence.
	 */
	public static final int btn_send_feedback_from = 2131427944;
	public static final int btn_send_feedback_send = 2131427950;
	/**
	 * Set to 2131427953 in the static block, right after et_following_alias (2131427951) and
	 * et_following_alias_message (2131427952). The three follow-alias ids are therefore contiguous
	 * in value even though their btn_ and et_ prefixes put them far apart among the declarations.
	 */
	public static final int btn_send_following_alias;
	/**
	 * The three test billing buttons are assigned comprar 2131428060, cancelar 2131428061 and
	 * consultar 2131428062, which is not their alphabetical order. tv_test_in_app_billing_message
	 * (2131428063) and tv_teste (2131428064) come straight after, and scrollView_test_layout at
	 * 2131428059 comes just before.
	 */
	public static final int btn_test_in_app_billing_cancelar;
	public static final int btn_test_in_app_billing_comprar;
	public static final int btn_test_in_app_billing_consultar;
	/**
	 * The choise dialog ids are contiguous in the order title 2131427486, message 2131427487,
	 * cancel 2131427488 and yes 2131427489. They begin right after btn_n4c_cd_cancel (2131427485),
	 * the last of the cd dialog ids.
	 */
	public static final int btn_tfv_choise_dialog_cancel;
	public static final int btn_tfv_choise_dialog_yes;
	/**
	 * The fifteen button_menu ids declared from here fill 2131428066 through 2131428080 without a
	 * gap, but not in name order: certified_users is 2131428066 and say_hello 2131428067, while
	 * share_db is 2131428079 and in_app_billing 2131428080. All fifteen are blank finals, so none
	 * of them can serve as a switch case label.
	 */
	public static final int button_menu_share_db;
	public static final int button_menu_test_certified_users;
	public static final int button_menu_test_featured_users;
	public static final int button_menu_test_followed_users;
	public static final int button_menu_test_following_user;
	public static final int button_menu_test_get_coach_data_from_server;
	public static final int button_menu_test_get_wall_messages;
	public static final int button_menu_test_global_variables;
	public static final int button_menu_test_in_app_billing;
	public static final int button_menu_test_json;
	public static final int button_menu_test_say_hello;
	public static final int button_menu_test_set_new_facebook_permitions;
	public static final int button_menu_test_set_req_state;
	public static final int button_menu_test_voting;
	public static final int button_menu_test_web_server_config;
	/**
	 * Set to 2131427446 in the static block, between tv_n4c_calendar_list_item_obs (2131427445)
	 * and iv_n4c_user_certified (2131427447), not next to the gv_calendar_weekdays and
	 * gridview_calendar_weekdays ids.
	 */
	public static final int calendar_weekday_cell;
	/**
	 * center, centerCrop and centerInside (2131427350 to 2131427352) continue straight into
	 * fitCenter, fitEnd, fitStart, fitX, fitXY and fitY (2131427353 to 2131427358) and then matrix
	 * (2131427359), a run of ten consecutive values that matches their alphabetical order.
	 */
	public static final int center = 2131427350;
	public static final int centerCrop = 2131427351;
	public static final int centerInside = 2131427352;
	public static final int com_facebook_login_activity_progress_bar = 2131427396;
	public static final int com_facebook_picker_activity_circle = 2131427395;
	public static final int com_facebook_picker_checkbox = 2131427398;
	public static final int com_facebook_picker_checkbox_stub = 2131427402;
	public static final int com_facebook_picker_divider = 2131427406;
	public static final int com_facebook_picker_done_button = 2131427405;
	public static final int com_facebook_picker_image = 2131427399;
	public static final int com_facebook_picker_list_section_header = 2131427403;
	public static final int com_facebook_picker_list_view = 2131427394;
	public static final int com_facebook_picker_profile_pic_stub = 2131427400;
	public static final int com_facebook_picker_row_activity_circle = 2131427397;
	public static final int com_facebook_picker_search_text = 2131427411;
	public static final int com_facebook_picker_title = 2131427401;
	public static final int com_facebook_picker_title_bar = 2131427408;
	public static final int com_facebook_picker_title_bar_stub = 2131427407;
	public static final int com_facebook_picker_top_bar = 2131427404;
	public static final int com_facebook_search_bar_view = 2131427410;
	public static final int com_facebook_usersettingsfragment_login_button = 2131427414;
	public static final int com_facebook_usersettingsfragment_logo_image = 2131427412;
	public static final int com_facebook_usersettingsfragment_profile_name = 2131427413;
	/**
	 * custom_notification 2131427498, notification_image 2131427499, custom_notification_text_part
	 * 2131427500, notification_title 2131427501 and notification_text 2131427502 are consecutive,
	 * so in value order the text part sits between the image and the title.
	 */
	public static final int custom_notification = 2131427498;
	public static final int custom_notification_text_part = 2131427500;
	/**
	 * disableHome 2131427338, homeAsUp 339, showCustom 340, showHome 341, showTitle 342 and
	 * useLogo 343 run in name order. wrap_content 334, listMode 335, normal 336 and tabMode 337
	 * come just before them, and large 344 and small 345 just after.
	 */
	public static final int disableHome = 2131427338;
	/**
	 * 2131427382 lies inside the abs__ span, between abs__action_mode_bar (2131427381) and
	 * abs__search_bar (2131427383), although the name carries no abs__ prefix.
	 */
	public static final int edit_query = 2131427382;
	public static final int et_following_alias;
	public static final int et_following_alias_message;
	public static final int et_n4c_fs_message;
	public static final int et_send_feedback_bcc = 2131427947;
	public static final int et_send_feedback_cc = 2131427946;
	public static final int et_send_feedback_message = 2131427949;
	public static final int et_send_feedback_subject = 2131427948;
	public static final int et_send_feedback_to = 2131427945;
	public static final int fitCenter = 2131427353;
	public static final int fitEnd = 2131427354;
	public static final int fitStart = 2131427355;
	public static final int fitX = 2131427356;
	public static final int fitXY = 2131427357;
	public static final int fitY = 2131427358;
	/**
	 * 2131427595 comes right after tv_field_game_events_zone_select_an_event_label (2131427594),
	 * which itself follows zone_40 (2131427593). This name reads field_events where the label
	 * reads field_game_events, so reference each exactly as spelled.
	 */
	public static final int flipper_field_events_zone_select_an_event;
	public static final int game_events_list_scrollview;
	/**
	 * gridview_calendar (2131427432) and gridview_calendar_weekdays (2131427431) are separate ids
	 * from gv_calendar (2131427441) and gv_calendar_weekdays (2131427440). Despite the similar
	 * names, the four values all differ, so a lookup with one pair will not match a view that
	 * carries the other.
	 */
	public static final int gridview_calendar = 2131427432;
	public static final int gridview_calendar_weekdays = 2131427431;
	public static final int gv_calendar;
	public static final int gv_calendar_weekdays;
	public static final int gv_chart_calendar;
	public static final int gv_n4c_images_gallery;
	public static final int homeAsUp = 2131427339;
	/**
	 * hybrid 2131427346, none 2131427347, satellite 2131427348 and terrain 2131427349 fill the gap
	 * between small (2131427345) and center (2131427350), completing the unbroken unprefixed run
	 * from wrap_content at 2131427334 to matrix at 2131427359.
	 */
	public static final int hybrid = 2131427346;
	/**
	 * The ball image is 2131427424, one above btn_calendar_day_gridcell (2131427423) and one below
	 * spot0.
	 */
	public static final int iv_calendar_day_gridcell_ball;
	public static final int iv_calendar_day_gridcell_bar;
	/**
	 * spot0 to spot4 are 2131427425 through 2131427429 in steps of one, so spot index n equals
	 * spot0 + n for n from 0 to 4; for n = 3 that gives 2131427428, matching spot3. n = 5 would
	 * give 2131427430, which is iv_calendar_day_gridcell_bar, and n = -1 gives 2131427424, the
	 * ball, so any such arithmetic has to stay within 0 to 4.
	 */
	public static final int iv_calendar_day_gridcell_spot0;
	public static final int iv_calendar_day_gridcell_spot1;
	public static final int iv_calendar_day_gridcell_spot2;
	public static final int iv_calendar_day_gridcell_spot3;
	public static final int iv_calendar_day_gridcell_spot4;
	/**
	 * The calendar header runs rl_calendar_header 2131427434, prevMonth 435, team_logo 436,
	 * tv_calendar_team_name 437 and nextMonth 438, then sv_calendar_scrollview 439,
	 * gv_calendar_weekdays 440, gv_calendar 441 and lv_calendar_events 442; prevMonth and
	 * nextMonth are three apart with the team logo and name between them.
	 */
	public static final int iv_calendar_nextMonth;
	public static final int iv_calendar_prevMonth;
	public static final int iv_calendar_team_logo;
	/**
	 * The chart ids use the same prev, title, next pattern in 2131427453 to 2131427463:
	 * rl_chart_header 453, iv_chart_prevMonth 454, tv_chart_title 455, iv_chart_nextMonth 456,
	 * tv_chart_description 457, ll_chart_chart1 458, ll_chart_chart 459, lv_chart_list 460,
	 * ll_chart_whole_season 461, gv_chart_calendar 462 and iv_chart_whole_season 463.
	 */
	public static final int iv_chart_calendar_day_gridcell_bar;
	public static final int iv_chart_calendar_day_gridcell_spot;
	public static final int iv_chart_nextMonth;
	public static final int iv_chart_prevMonth;
	public static final int iv_chart_whole_season;
	public static final int iv_event_view_flipper_item = 2131427506;
	/**
	 * rl_fields_game_events_score (2131427543) leads this run, followed by logo_home 544,
	 * logo_away 545, the score text 546, the date 547, the ground 548, tl_field_game_events_zones
	 * 549 and the first row at 550. The container's name uses fields where the others use field,
	 * so it must be referenced as spelled.
	 */
	public static final int iv_field_game_events_ground;
	public static final int iv_field_game_events_logo_away;
	public static final int iv_field_game_events_logo_home;
	/**
	 * The game details ids span 2131427600 to 2131427653. Home and away logos are 2131427607 and
	 * 2131427608, followed by tv_game_details_score 2131427609, tv_game_details_date 2131427610
	 * and iv_game_details_vs 2131427611, so the score falls between the away logo and the vs image
	 * in value order.
	 */
	public static final int iv_game_details_logo_away;
	public static final int iv_game_details_logo_home;
	public static final int iv_game_details_logo_man_of_the_match = 2131427618;
	public static final int iv_game_details_logo_stadium = 2131427614;
	public static final int iv_game_details_vs = 2131427611;
	/**
	 * The player notes header runs logo_home 2131427672, logo_away 673, score 674,
	 * ll_game_player_notes_vs 675, iv_game_player_notes_vs 676, home_team 677,
	 * ll_game_player_notes_other_team 678, other_team 679, iv_game_player_notes_note 680 and
	 * tv_game_player_notes_note 681. Each ll_ container comes one before the view of the same
	 * suffix.
	 */
	public static final int iv_game_player_notes_logo_away;
	public static final int iv_game_player_notes_logo_home;
	public static final int iv_game_player_notes_note = 2131427680;
	public static final int iv_game_player_notes_vs = 2131427676;
	/**
	 * 2131427433 sits between gridview_calendar (2131427432) and rl_calendar_header (2131427434),
	 * not near the other iv_ ids; the name is spelled backgroud and must be used that way.
	 */
	public static final int iv_layout_backgroud;
	public static final int iv_n4c_calendar_list_item_icon;
	/**
	 * The client profile ids are contiguous from rl_n4c_client_layout 2131427464: social_profile
	 * 465, profilepic_user 466, username 467, followers 468, layout_separater 469, invisible_view
	 * 470 and social_options 471, then the icons logo 472, circulo 473, settings 474, wall 475,
	 * add_person 476 and news 477, ending with tv_n4c_client_coach_name 478.
	 */
	public static final int iv_n4c_client_add_person = 2131427476;
	public static final int iv_n4c_client_circulo = 2131427473;
	public static final int iv_n4c_client_logo = 2131427472;
	public static final int iv_n4c_client_news = 2131427477;
	public static final int iv_n4c_client_settings = 2131427474;
	public static final int iv_n4c_client_wall = 2131427475;
	public static final int iv_n4c_cmd_close;
	public static final int iv_n4c_exercise_detail_draw;
	/**
	 * The players, goalkeeper and time attributes each take five consecutive ids in the order
	 * icon, ll title, tv title, ll value, tv value: players 2131427513 to 517, gk 518 to 522 and
	 * time 523 to 527. Worked: gk icon 518 + 4 = 522, tv_n4c_exercise_detail_gk_value. Only the tv
	 * value in each group is a blank final.
	 */
	public static final int iv_n4c_exercise_detail_gk_logo = 2131427518;
	public static final int iv_n4c_exercise_detail_players_logo = 2131427513;
	public static final int iv_n4c_exercise_detail_purpose = 2131427511;
	public static final int iv_n4c_exercise_detail_time_logo = 2131427523;
	/**
	 * iv_n4c_exercise_detail_draw (2131427528) is followed by tv_n4c_exercises_list_item_time 529,
	 * this check image 530, the item name 531 and the item players 532. In value order the list
	 * item's time comes before its name.
	 */
	public static final int iv_n4c_exercises_list_item_check;
	/**
	 * pic 2131427596, tv_n4c_followed_user_name 597 and tv_n4c_followed_user_default 598 are
	 * consecutive, and webView_tfv_n4c_frag_webpage (599) comes right after them.
	 */
	public static final int iv_n4c_followed_user_pic;
	public static final int iv_n4c_game_details_game_pictures = 2131427650;
	public static final int iv_n4c_game_details_squad_list = 2131427647;
	public static final int iv_n4c_game_events_list_item_icon;
	public static final int iv_n4c_game_list_opponent_team_logo;
	public static final int iv_n4c_game_list_selector;
	public static final int iv_n4c_img_gallery_detail_image;
	public static final int iv_n4c_img_gallery_image;
	public static final int iv_n4c_man_of_the_match_list_player;
	public static final int iv_n4c_man_of_the_match_list_selector;
	/**
	 * The nd menu item ids come in triples of image, text and secondary text:
	 * default_coach_in_left 2131427730 to 732, with_image_in_left 733 to 735 and
	 * with_image_in_right 736 to 738, with title_centered last at 739. Only the right-hand triple
	 * has literal initializers; the two left-hand triples and title_centered are blank finals.
	 */
	public static final int iv_n4c_menu_coaches_list_selected;
	public static final int iv_n4c_nd_menu_item_option_default_coach_in_left;
	public static final int iv_n4c_nd_menu_item_option_with_image_in_left;
	public static final int iv_n4c_nd_menu_item_option_with_image_in_right = 2131427736;
	/**
	 * The alternative positions, notes, pictures and stats sections each start with an rl_
	 * container set in the static block and continue with literal ids: alternative 2131427771 to
	 * 774, notes 775 to 778, pictures 779 to 782 and stats 783 to 786. In the notes group the
	 * title id is named tv_n4c_player_detail_player_stats_notes (777).
	 */
	public static final int iv_n4c_player_detail_alternative_position = 2131427772;
	public static final int iv_n4c_player_detail_default_position;
	/**
	 * rl_n4c_player_detail_number 2131427744, personal_pic 745, number_circle 746 and
	 * tv_n4c_player_detail_number 747 are consecutive, with country 748 and birth_date 749
	 * directly after.
	 */
	public static final int iv_n4c_player_detail_number_circle = 2131427746;
	public static final int iv_n4c_player_detail_personal_favorite;
	public static final int iv_n4c_player_detail_personal_mask = 2131427752;
	public static final int iv_n4c_player_detail_personal_pic;
	public static final int iv_n4c_player_detail_player_notes = 2131427776;
	public static final int iv_n4c_player_detail_player_pictures = 2131427780;
	public static final int iv_n4c_player_detail_player_stats = 2131427784;
	public static final int iv_n4c_player_detail_team_logo;
	public static final int iv_n4c_player_list_personal;
	public static final int iv_n4c_player_list_personal_favorite;
	public static final int iv_n4c_player_notes_list_item_icon;
	public static final int iv_n4c_player_position_list_item_icon;
	public static final int iv_n4c_player_position_list_item_selected;
	/**
	 * There are two separate position list families: this icon (2131427862) with
	 * tv_n4c_position_list_item_description (863), and the player_position_list_item ids
	 * 2131427796 to 799, where the selected image (798) sits between top_line (797) and
	 * bottom_line (799).
	 */
	public static final int iv_n4c_position_list_item_icon = 2131427862;
	/**
	 * recent_matches list ids are icon 2131427884, top_line 885 and bottom_line 886; the season
	 * list follows with team_logo 887, name 888, selector 889 and desc 890.
	 */
	public static final int iv_n4c_recent_matches_list_item_icon;
	public static final int iv_n4c_season_list_selector;
	public static final int iv_n4c_season_list_team_logo;
	/**
	 * The stats ids interleave dividers and sections: v_stats_divider1 2131427979, subcategory 980
	 * to 983, divider2 984, category 985 to 988, divider3 989, main purpose 990 to 993, divider4
	 * 994. After that the step breaks: divider5 996, divider6 2131428001, divider7 006, divider8
	 * 011, divider9 013. A formula such as divider1 + 5 × (n - 1) fits dividers 1 to 4 only; for n
	 * = 5 it gives 999, which is the general title, not divider5.
	 */
	public static final int iv_n4c_stats_category_icon = 2131427986;
	public static final int iv_n4c_stats_events_icon = 2131428003;
	public static final int iv_n4c_stats_games_icon = 2131428008;
	/**
	 * tv_n4c_stats_general_stats (2131427995) sits between divider4 (994) and divider5 (996). The
	 * general section itself is rl 997, this icon 998, title 999 and subtitle 2131428000, matching
	 * the container, icon, title, subtitle order of the other sections.
	 */
	public static final int iv_n4c_stats_general_icon = 2131427998;
	public static final int iv_n4c_stats_main_purpose_icon = 2131427991;
	public static final int iv_n4c_stats_subcategory_icon = 2131427981;
	public static final int iv_n4c_substitution_list_selector;
	/**
	 * substitution_scrollview (2131428015) opens the substitution run:
	 * listView_substitution_in_field 016, listView_substitution_out_field 017,
	 * tv_n4c_substitution_list_name 018, the selector 019, this image 020, and
	 * tv_n4c_top_sub_item_in 021 and out 022.
	 */
	public static final int iv_n4c_top_sub_item_img = 2131428020;
	public static final int iv_n4c_user_certified;
	/**
	 * The wall item ids run from rl_n4c_wall_item_border 2131428023 to tv_n4c_wall_mensagem
	 * 2131428034: user 024, username 025, timestamp 026, iv mensagem 027, ll likes 028, this image
	 * 029, tv likes 030, likes_separate 031, unlikes 032 and mensagem_icon 033. Literal and blank
	 * finals alternate within the run, so adding a wall id touches both the declarations and the
	 * static block.
	 */
	public static final int iv_n4c_wall_likes = 2131428029;
	public static final int iv_n4c_wall_mensagem;
	public static final int iv_n4c_wall_mensagem_icon = 2131428033;
	public static final int iv_n4c_wall_user;
	public static final int iv_n4c_week_days_list_selector;
	/**
	 * Name, note and main purpose each use label, icon, value: tv name 2131427870, iv name 871,
	 * name_value 872; tv note 873, iv note 874, note_value 875; tv main_purpose 876, this icon
	 * 877, main_purpose_value 878. The date has only its label (868) and value (869), with no icon
	 * between them.
	 */
	public static final int iv_practice_details_main_purpose = 2131427877;
	public static final int iv_practice_details_name = 2131427871;
	public static final int iv_practice_details_note = 2131427874;
	public static final int iv_season_stats_logo_home;
	public static final int iv_tfv_nd_n4c_sm_menu_extra_button;
	public static final int large = 2131427344;
	public static final int listMode = 2131427335;
	public static final int listView_substitution_in_field;
	public static final int listView_substitution_out_field;
	public static final int ll_chart_chart;
	/**
	 * ll_chart_chart1 (2131427458) and ll_chart_chart (2131427459) are adjacent but distinct; the
	 * name with the 1 suffix holds the lower value.
	 */
	public static final int ll_chart_chart1 = 2131427458;
	public static final int ll_chart_whole_season;
	/**
	 * The man of the match ids run ll 2131427617, iv 618, tv 619 and
	 * tv_game_details_press_to_change_vote 620, just before v_game_details_divider1 at 621.
	 */
	public static final int ll_game_details_man_of_the_match = 2131427617;
	public static final int ll_game_details_opposite_team = 2131427612;
	/**
	 * ll_game_details_show_states (2131427603) directly precedes tv_game_details_state_broadcast
	 * (604) and tv_game_details_state_votes_open (605), with tv_game_details_competition at 606.
	 */
	public static final int ll_game_details_show_states = 2131427603;
	public static final int ll_game_details_stadium = 2131427615;
	public static final int ll_game_player_notes_other_team = 2131427678;
	public static final int ll_game_player_notes_vs = 2131427675;
	public static final int ll_n4c_cd_buttons;
	public static final int ll_n4c_cd_other_views;
	public static final int ll_n4c_exercise_detail_gk_title = 2131427519;
	public static final int ll_n4c_exercise_detail_gk_value = 2131427521;
	public static final int ll_n4c_exercise_detail_players_title = 2131427514;
	public static final int ll_n4c_exercise_detail_players_value = 2131427516;
	public static final int ll_n4c_exercise_detail_time_title = 2131427524;
	public static final int ll_n4c_exercise_detail_time_value = 2131427526;
	public static final int ll_n4c_game_events_list_suggest_sub_values;
	public static final int ll_n4c_img_gallery_detail;
	public static final int ll_n4c_wall_likes = 2131428028;
	/**
	 * load_more_footer 2131427418, top_line 419 and load_more_progressBar 420 are consecutive,
	 * with tv_bar_chart_item_legend 421 and tv_bar_chart_item_bar 422 directly after and
	 * btn_calendar_day_gridcell at 423.
	 */
	public static final int load_more_footer = 2131427418;
	public static final int load_more_progressBar;
	public static final int lv_calendar_events;
	public static final int lv_chart_list;
	public static final int lv_n4c_exercises_list;
	public static final int lv_n4c_game_events_list;
	public static final int lv_n4c_player_detail_recent_matches;
	public static final int lv_n4c_stats_players_list;
	public static final int matrix = 2131427359;
	public static final int n4c_client_profilepic_user = 2131427466;
	public static final int n4c_facebook_login_text = 2131427536;
	public static final int none = 2131427347;
	public static final int normal = 2131427336;
	public static final int notification_image = 2131427499;
	public static final int notification_text = 2131427502;
	public static final int notification_title = 2131427501;
	/**
	 * The list bottom and header ids interleave with dividers: rl bottom 2131427712,
	 * v_list_bottom_div 713, pb bottom 714, tv bottom 715, v_list_footer_div 716,
	 * tv_list_footer_touch_to_add_more 717, rl header 718, pb header 719, tv header 720,
	 * v_list_header_div 721. In both the bottom and the header groups the progress bar comes one
	 * before its text.
	 */
	public static final int pb_tfv_n4c_list_bottom = 2131427714;
	public static final int pb_tfv_n4c_list_header = 2131427719;
	/**
	 * The spinner 2131427503 and tv_tfv_progress_dialog_message 2131427504 are adjacent, and
	 * ll_n4c_img_gallery_detail (505) follows them.
	 */
	public static final int pb_tfv_progress_dialog_spinner = 2131427503;
	public static final int picker_subtitle = 2131427409;
	/**
	 * The header is 2131428055, and progress 056, text 057 and updated_at 058 follow it. Only the
	 * header has a literal initializer; the other three are blank finals.
	 */
	public static final int pull_to_refresh_header = 2131428055;
	public static final int pull_to_refresh_progress;
	public static final int pull_to_refresh_text;
	public static final int pull_to_refresh_updated_at;
	public static final int rl_calendar_header = 2131427434;
	public static final int rl_chart_header = 2131427453;
	public static final int rl_fields_game_events_score = 2131427543;
	public static final int rl_game_details_child = 2131427602;
	public static final int rl_game_details_layout = 2131427600;
	/**
	 * Game details stat rows take three ids each, container then home team then other team:
	 * shots_on_target 2131427623 to 625, shots_off_target 626 to 628, corner_kicks 629 to 631,
	 * yellow_cards 632 to 634, red_cards 635 to 637, offsides 638 to 640, penalties 641 to 643.
	 * Declarations are alphabetical, so corner kicks is listed first here although it is the third
	 * row by value.
	 */
	public static final int rl_game_details_stats_corner_kicks = 2131427629;
	public static final int rl_game_details_stats_offsides = 2131427638;
	public static final int rl_game_details_stats_penalties = 2131427641;
	public static final int rl_game_details_stats_red_cards = 2131427635;
	public static final int rl_game_details_stats_shots_off_target = 2131427626;
	public static final int rl_game_details_stats_shots_on_target = 2131427623;
	public static final int rl_game_details_stats_yellow_cards = 2131427632;
	/**
	 * Player note rows are container, label, value: played_time 2131427682 to 684, goals 685 to
	 * 687, shots_on_target 688 to 690, shots_off_target 691 to 693, yellow_cards 694 to 696,
	 * red_cards 697 to 699. Position on the field has only its label (700) and its value (701),
	 * with no rl_ container among these ids.
	 */
	public static final int rl_game_player_notes_goals = 2131427685;
	public static final int rl_game_player_notes_played_time = 2131427682;
	public static final int rl_game_player_notes_red_cards = 2131427697;
	public static final int rl_game_player_notes_shots_off_target = 2131427691;
	public static final int rl_game_player_notes_shots_on_target = 2131427688;
	public static final int rl_game_player_notes_yellow_cards = 2131427694;
	public static final int rl_n4c_client_layout = 2131427464;
	public static final int rl_n4c_client_social_options = 2131427471;
	public static final int rl_n4c_client_social_profile = 2131427465;
	public static final int rl_n4c_game_details_game_pictures;
	public static final int rl_n4c_player_detail_alternative_positions;
	public static final int rl_n4c_player_detail_number = 2131427744;
	public static final int rl_n4c_player_detail_player_notes;
	public static final int rl_n4c_player_detail_player_pictures;
	public static final int rl_n4c_player_detail_player_stats;
	public static final int rl_n4c_player_detail_team = 2131427755;
	public static final int rl_n4c_stats_category;
	public static final int rl_n4c_stats_events;
	public static final int rl_n4c_stats_games_stats;
	public static final int rl_n4c_stats_general_stats;
	public static final int rl_n4c_stats_main_purpose;
	public static final int rl_n4c_stats_subcategory;
	public static final int rl_n4c_wall_item_border = 2131428023;
	/**
	 * Each of the eleven player stats rows uses four consecutive ids: container, home team, label,
	 * other team. Draws are 2131427826, 827, 828, 829, so the label sits between the two team
	 * values. By value, the container order is goals 818, wins 822, draw 826, losses 830, red
	 * cards 834, yellow cards 838, win possession 842, lost possession 846, shots on target 850,
	 * shots off target 854, offside 858.
	 */
	public static final int rl_player_stats_stats_draw = 2131427826;
	public static final int rl_player_stats_stats_goals = 2131427818;
	public static final int rl_player_stats_stats_losses = 2131427830;
	public static final int rl_player_stats_stats_lost_possession = 2131427846;
	public static final int rl_player_stats_stats_offside = 2131427858;
	public static final int rl_player_stats_stats_red_cards = 2131427834;
	public static final int rl_player_stats_stats_shots_off_target = 2131427854;
	public static final int rl_player_stats_stats_shots_on_target = 2131427850;
	public static final int rl_player_stats_stats_win_possession = 2131427842;
	public static final int rl_player_stats_stats_wins = 2131427822;
	public static final int rl_player_stats_stats_yellow_cards = 2131427838;
	public static final int rl_practice_details_child = 2131427866;
	public static final int rl_practice_details_layout;
	/**
	 * The eleven season stats rows keep the same four-id layout, with the container plus 1 for the
	 * home team, plus 2 for the label and plus 3 for the other team. Worked: goal_conceded_game
	 * has container 2131427939, so its label is 2131427941 and its other team value 2131427942.
	 * The rows run goals_scored 899, goals_conceded 903, draw 907, losses 911, wins 915, red cards
	 * 919, yellow cards 923, lost possession 927, win possession 931, goal_scored_game 935,
	 * goal_conceded_game 939.
	 */
	public static final int rl_season_stats_stats_draw = 2131427907;
	public static final int rl_season_stats_stats_goal_conceded_game = 2131427939;
	public static final int rl_season_stats_stats_goal_scored_game = 2131427935;
	public static final int rl_season_stats_stats_goals_conceded = 2131427903;
	public static final int rl_season_stats_stats_goals_scored = 2131427899;
	public static final int rl_season_stats_stats_losses = 2131427911;
	public static final int rl_season_stats_stats_lost_possession = 2131427927;
	public static final int rl_season_stats_stats_red_cards = 2131427919;
	public static final int rl_season_stats_stats_win_possession = 2131427931;
	public static final int rl_season_stats_stats_wins = 2131427915;
	public static final int rl_season_stats_stats_yellow_cards = 2131427923;
	public static final int rl_splash_layout_id;
	/**
	 * The legal policy ids run rl licenses 2131427707, tfv_n4c_legal_policy_licenses 708, div_1
	 * 709, this container 710 and div_2 711, so each divider sits right after the item above it.
	 */
	public static final int rl_tfv_n4c_legal_policy_license_agreement;
	public static final int rl_tfv_n4c_legal_policy_licenses;
	public static final int rl_tfv_n4c_list_bottom = 2131427712;
	public static final int rl_tfv_n4c_list_header = 2131427718;
	public static final int rl_tfv_n4c_settings_about;
	public static final int rl_tfv_n4c_settings_feedback;
	public static final int rl_tfv_n4c_settings_legal_policy;
	public static final int rl_tfv_n4c_settings_user_manual;
	public static final int rl_tfv_n4c_settings_week_day_start;
	public static final int satellite = 2131427348;
	/**
	 * scrollView1 (2131428065) comes right after tv_teste (064) and before the button_menu run
	 * that starts at 066; it is a different id from scrollView_test_layout (059).
	 */
	public static final int scrollView1 = 2131428065;
	public static final int scrollView_test_layout = 2131428059;
	public static final int showCustom = 2131427340;
	public static final int showHome = 2131427341;
	public static final int showTitle = 2131427342;
	public static final int small = 2131427345;
	public static final int stats_scrollView = 2131427533;
	public static final int substitution_scrollview = 2131428015;
	public static final int sv_calendar_scrollview;
	public static final int sv_game_details = 2131427601;
	public static final int sv_n4c_exercise_detail = 2131427508;
	public static final int sv_n4c_player_detail;
	public static final int sv_player_stats;
	public static final int sv_practice_details = 2131427865;
	public static final int sv_season_stats = 2131427891;
	public static final int sv_send_feedback = 2131427943;
	public static final int tabMode = 2131427337;
	public static final int terrain = 2131427349;
	public static final int tfv_n4c_legal_policy_div_1 = 2131427709;
	public static final int tfv_n4c_legal_policy_div_2 = 2131427711;
	public static final int tfv_n4c_legal_policy_licenses = 2131427708;
	/**
	 * In value order the settings rows are divided like this: div_1 2131427955, week day start 956
	 * to 958, div_2 959, div_3 960, about row 961 with about 962 and version 963, div_4 964, legal
	 * policy 965 and 966, div_5 967, feedback 968 to 970, div_6 971, div_7 972, user manual 973
	 * and 974, div_8 975. Divider numbers do not step evenly; div_2 and div_3 are adjacent, as are
	 * div_6 and div_7.
	 */
	public static final int tfv_n4c_settings_about = 2131427962;
	public static final int tfv_n4c_settings_div_1 = 2131427955;
	public static final int tfv_n4c_settings_div_2 = 2131427959;
	public static final int tfv_n4c_settings_div_3 = 2131427960;
	public static final int tfv_n4c_settings_div_4 = 2131427964;
	public static final int tfv_n4c_settings_div_5 = 2131427967;
	public static final int tfv_n4c_settings_div_6 = 2131427971;
	public static final int tfv_n4c_settings_div_7 = 2131427972;
	public static final int tfv_n4c_settings_div_8 = 2131427975;
	public static final int tfv_n4c_settings_feedback = 2131427969;
	public static final int tfv_n4c_settings_legal_policy = 2131427966;
	public static final int tfv_n4c_settings_user_manual = 2131427974;
	public static final int tfv_n4c_settings_version;
	public static final int tfv_n4c_settings_we_love_feedback = 2131427970;
	/**
	 * The nd_n4c_sm ids cover 2131428038 to 054: drawer_layout 038, sliding_Panel 039, header 040,
	 * header_background 041, left_menu_View_Button 042, app title 043, extra option left 044,
	 * center 045, right 046, iv extra button 047, extra option 048, right_menu_View_Button 049,
	 * divider_Header_Bottom 050, activity_layout 051, this layout 052, left menu 053, right menu
	 * 054. The mixed-case names must be used exactly as written.
	 */
	public static final int tfv_nd_n4c_sm_activity_custom_layout;
	public static final int tfv_nd_n4c_sm_activity_layout = 2131428051;
	public static final int tfv_nd_n4c_sm_custom_left_menu;
	public static final int tfv_nd_n4c_sm_custom_right_menu;
	public static final int tfv_nd_n4c_sm_divider_Header_Bottom = 2131428050;
	public static final int tfv_nd_n4c_sm_drawer_layout;
	public static final int tfv_nd_n4c_sm_header;
	public static final int tfv_nd_n4c_sm_header_background;
	public static final int tfv_nd_n4c_sm_left_menu_View_Button;
	public static final int tfv_nd_n4c_sm_menu_app_title;
	public static final int tfv_nd_n4c_sm_menu_extra_option;
	public static final int tfv_nd_n4c_sm_menu_extra_option_center;
	public static final int tfv_nd_n4c_sm_menu_extra_option_left;
	public static final int tfv_nd_n4c_sm_menu_extra_option_right;
	public static final int tfv_nd_n4c_sm_right_menu_View_Button;
	public static final int tfv_nd_n4c_sm_sliding_Panel = 2131428039;
	public static final int tl_field_game_events_zones;
	public static final int top_line = 2131427419;
	/**
	 * The row ids are 2131427550, 561, 572 and 583, eleven apart, because each row value is
	 * immediately followed by the ten zone ids of that row; row r starts at 2131427550 + 11 × (r -
	 * 1), so row 3 gives 2131427572.
	 */
	public static final int tr_field_game_events_1 = 2131427550;
	public static final int tr_field_game_events_2 = 2131427561;
	public static final int tr_field_game_events_3 = 2131427572;
	public static final int tr_field_game_events_4 = 2131427583;
	public static final int tv_bar_chart_item_bar;
	public static final int tv_bar_chart_item_legend;
	public static final int tv_calendar_team_name;
	public static final int tv_chart_description;
	public static final int tv_chart_title;
	public static final int tv_dialog_message = 2131427415;
	public static final int tv_event_view_flipper_item_name;
	public static final int tv_field_game_events_date;
	public static final int tv_field_game_events_score;
	/**
	 * Zone n has id 2131427550 + n + (n - 1) / 10 with integer division, because zones 10, 20 and
	 * 30 are each followed by the next row id. Worked: n = 1 gives 2131427551; n = 10 gives
	 * 2131427560; n = 11 gives 2131427550 + 11 + 1 = 2131427562, skipping tr_field_game_events_2
	 * at 561; n = 40 gives 2131427550 + 40 + 3 = 2131427593.
	 */
	public static final int tv_field_game_events_zone_1 = 2131427551;
	/**
	 * Declared after zone_1 and before zone_11 because names compare character by character;
	 * zone_2 appears only after zone_19, so the declaration order is not the zone order and a loop
	 * over these declarations would not visit zones in sequence.
	 */
	public static final int tv_field_game_events_zone_10 = 2131427560;
	public static final int tv_field_game_events_zone_11 = 2131427562;
	public static final int tv_field_game_events_zone_12 = 2131427563;
	public static final int tv_field_game_events_zone_13 = 2131427564;
	public static final int tv_field_game_events_zone_14 = 2131427565;
	public static final int tv_field_game_events_zone_15 = 2131427566;
	public static final int tv_field_game_events_zone_16 = 2131427567;
	public static final int tv_field_game_events_zone_17 = 2131427568;
	public static final int tv_field_game_events_zone_18 = 2131427569;
	public static final int tv_field_game_events_zone_19 = 2131427570;
	public static final int tv_field_game_events_zone_2 = 2131427552;
	public static final int tv_field_game_events_zone_20 = 2131427571;
	public static final int tv_field_game_events_zone_21 = 2131427573;
	public static final int tv_field_game_events_zone_22 = 2131427574;
	public static final int tv_field_game_events_zone_23 = 2131427575;
	public static final int tv_field_game_events_zone_24 = 2131427576;
	public static final int tv_field_game_events_zone_25 = 2131427577;
	public static final int tv_field_game_events_zone_26 = 2131427578;
	public static final int tv_field_game_events_zone_27 = 2131427579;
	public static final int tv_field_game_events_zone_28 = 2131427580;
	public static final int tv_field_game_events_zone_29 = 2131427581;
	public static final int tv_field_game_events_zone_3 = 2131427553;
	public static final int tv_field_game_events_zone_30 = 2131427582;
	public static final int tv_field_game_events_zone_31 = 2131427584;
	public static final int tv_field_game_events_zone_32 = 2131427585;
	public static final int tv_field_game_events_zone_33 = 2131427586;
	public static final int tv_field_game_events_zone_34 = 2131427587;
	public static final int tv_field_game_events_zone_35 = 2131427588;
	public static final int tv_field_game_events_zone_36 = 2131427589;
	public static final int tv_field_game_events_zone_37 = 2131427590;
	public static final int tv_field_game_events_zone_38 = 2131427591;
	public static final int tv_field_game_events_zone_39 = 2131427592;
	public static final int tv_field_game_events_zone_4 = 2131427554;
	public static final int tv_field_game_events_zone_40 = 2131427593;
	public static final int tv_field_game_events_zone_5 = 2131427555;
	public static final int tv_field_game_events_zone_6 = 2131427556;
	public static final int tv_field_game_events_zone_7 = 2131427557;
	public static final int tv_field_game_events_zone_8 = 2131427558;
	public static final int tv_field_game_events_zone_9 = 2131427559;
	/**
	 * 2131427594 directly follows zone_40 (593), so the label ends the zone block, and the flipper
	 * id 595 comes next.
	 */
	public static final int tv_field_game_events_zone_select_an_event_label = 2131427594;
	public static final int tv_game_details_competition;
	public static final int tv_game_details_date;
	public static final int tv_game_details_game_pictures = 2131427651;
	public static final int tv_game_details_game_pictures_value;
	public static final int tv_game_details_game_stats = 2131427622;
	public static final int tv_game_details_man_of_the_match;
	public static final int tv_game_details_opposite_team;
	public static final int tv_game_details_press_to_change_vote;
	public static final int tv_game_details_score;
	public static final int tv_game_details_stadium;
	public static final int tv_game_details_state_broadcast;
	public static final int tv_game_details_state_votes_open;
	public static final int tv_game_details_stats_corner_kicks_home_team;
	public static final int tv_game_details_stats_corner_kicks_other_team;
	public static final int tv_game_details_stats_offsides_home_team;
	public static final int tv_game_details_stats_offsides_other_team;
	public static final int tv_game_details_stats_penalties_home_team;
	public static final int tv_game_details_stats_penalties_other_team;
	public static final int tv_game_details_stats_red_cards_home_team;
	public static final int tv_game_details_stats_red_cards_other_team;
	public static final int tv_game_details_stats_shots_off_target_home_team;
	public static final int tv_game_details_stats_shots_off_target_other_team;
	public static final int tv_game_details_stats_shots_on_target_home_team;
	public static final int tv_game_details_stats_shots_on_target_other_team;
	public static final int tv_game_details_stats_yellow_cards_home_team;
	public static final int tv_game_details_stats_yellow_cards_other_team;
	public static final int tv_game_player_notes_goals_label = 2131427686;
	public static final int tv_game_player_notes_goals_value;
	public static final int tv_game_player_notes_home_team;
	public static final int tv_game_player_notes_note;
	public static final int tv_game_player_notes_other_team;
	public static final int tv_game_player_notes_played_time_label = 2131427683;
	public static final int tv_game_player_notes_played_time_value;
	public static final int tv_game_player_notes_position_on_the_field;
	public static final int tv_game_player_notes_position_on_the_field_label = 2131427700;
	public static final int tv_game_player_notes_red_cards_label = 2131427698;
	public static final int tv_game_player_notes_red_cards_value;
	public static final int tv_game_player_notes_score;
	public static final int tv_game_player_notes_shots_off_target_label = 2131427692;
	public static final int tv_game_player_notes_shots_off_target_value;
	public static final int tv_game_player_notes_shots_on_target_label = 2131427689;
	public static final int tv_game_player_notes_shots_on_target_value;
	public static final int tv_game_player_notes_yellow_cards_label = 2131427695;
	public static final int tv_game_player_notes_yellow_cards_value;
	public static final int tv_list_footer_touch_to_add_more = 2131427717;
	public static final int tv_n4c_calendar_list_item_obs;
	public static final int tv_n4c_calendar_list_item_title;
	public static final int tv_n4c_cd_div;
	public static final int tv_n4c_cd_message;
	public static final int tv_n4c_cd_title;
	public static final int tv_n4c_client_coach_name = 2131427478;
	public static final int tv_n4c_client_followers = 2131427468;
	public static final int tv_n4c_client_username = 2131427467;
	public static final int tv_n4c_cmd_div;
	public static final int tv_n4c_cmd_message;
	public static final int tv_n4c_cmd_title;
	public static final int tv_n4c_exercise_detail_gk_title = 2131427520;
	public static final int tv_n4c_exercise_detail_gk_value;
	public static final int tv_n4c_exercise_detail_name;
	public static final int tv_n4c_exercise_detail_players_title = 2131427515;
	public static final int tv_n4c_exercise_detail_players_value;
	public static final int tv_n4c_exercise_detail_purpose = 2131427510;
	public static final int tv_n4c_exercise_detail_purpose_value;
	public static final int tv_n4c_exercise_detail_time_title = 2131427525;
	public static final int tv_n4c_exercise_detail_time_value;
	public static final int tv_n4c_exercises_list_item_name;
	public static final int tv_n4c_exercises_list_item_players;
	public static final int tv_n4c_exercises_list_item_time;
	public static final int tv_n4c_exercises_list_title;
	public static final int tv_n4c_followed_user_default;
	public static final int tv_n4c_followed_user_name;
	public static final int tv_n4c_fs_div = 2131427539;
	public static final int tv_n4c_fs_title = 2131427538;
	public static final int tv_n4c_game_details_squad_list = 2131427645;
	public static final int tv_n4c_game_details_squad_list_names;
	public static final int tv_n4c_game_details_squad_list_value;
	/**
	 * Votes (2131427658) follows game_events_list_scrollview (657). The list then continues with
	 * divider1 659, suggest_sub 660, divider2 661, suggest_sub_values 662, divider3 663,
	 * suggest_game_events 664, divider4 665 and lv_n4c_game_events_list 666. divider2 is a blank
	 * final while dividers 1, 3 and 4 have literals.
	 */
	public static final int tv_n4c_game_events_list_Votes = 2131427658;
	/**
	 * The list item icon (2131427654), top_line (655) and bottom_line (656) are consecutive; top
	 * comes before bottom in value order although bottom sorts first by name.
	 */
	public static final int tv_n4c_game_events_list_item_bottom_line;
	public static final int tv_n4c_game_events_list_item_top_line;
	public static final int tv_n4c_game_events_list_suggest_game_events = 2131427664;
	public static final int tv_n4c_game_events_list_suggest_sub;
	public static final int tv_n4c_game_list_desc;
	public static final int tv_n4c_game_list_opponent_team;
	public static final int tv_n4c_img_gallery_detail_note;
	public static final int tv_n4c_list_width_pull_and_refresh_title;
	public static final int tv_n4c_man_of_the_match_list_bottom_line;
	public static final int tv_n4c_man_of_the_match_list_name;
	public static final int tv_n4c_menu_coaches_list_name;
	public static final int tv_n4c_nd_menu_item_option_default_coach_in_left;
	public static final int tv_n4c_nd_menu_item_option_default_coach_in_left_sec;
	public static final int tv_n4c_nd_menu_item_option_with_image_in_left;
	public static final int tv_n4c_nd_menu_item_option_with_image_in_left_sec;
	public static final int tv_n4c_nd_menu_item_option_with_image_in_right = 2131427737;
	public static final int tv_n4c_nd_menu_item_option_with_image_in_right_sec = 2131427738;
	public static final int tv_n4c_nd_menu_item_title_centered;
	public static final int tv_n4c_player_detail_active;
	public static final int tv_n4c_player_detail_actual_team = 2131427754;
	public static final int tv_n4c_player_detail_alternative_position_description = 2131427774;
	public static final int tv_n4c_player_detail_alternative_position_title = 2131427773;
	public static final int tv_n4c_player_detail_birth_date;
	public static final int tv_n4c_player_detail_country;
	public static final int tv_n4c_player_detail_default_position_description;
	public static final int tv_n4c_player_detail_default_position_title = 2131427769;
	public static final int tv_n4c_player_detail_email = 2131427761;
	public static final int tv_n4c_player_detail_email_value;
	public static final int tv_n4c_player_detail_height;
	/**
	 * tv_n4c_player_detail_hight (2131427750) and tv_n4c_player_detail_height (2131427751) are two
	 * separate adjacent ids, not aliases; code has to name the one whose value it needs, and both
	 * are blank finals.
	 */
	public static final int tv_n4c_player_detail_hight;
	public static final int tv_n4c_player_detail_is_active = 2131427759;
	public static final int tv_n4c_player_detail_manager_email = 2131427763;
	public static final int tv_n4c_player_detail_manager_email_value;
	public static final int tv_n4c_player_detail_name;
	public static final int tv_n4c_player_detail_number;
	public static final int tv_n4c_player_detail_others = 2131427767;
	public static final int tv_n4c_player_detail_player_notes_description = 2131427778;
	public static final int tv_n4c_player_detail_player_pictures_description = 2131427782;
	public static final int tv_n4c_player_detail_player_pictures_title = 2131427781;
	public static final int tv_n4c_player_detail_player_stats_description = 2131427786;
	public static final int tv_n4c_player_detail_player_stats_notes = 2131427777;
	public static final int tv_n4c_player_detail_player_stats_title = 2131427785;
	public static final int tv_n4c_player_detail_position = 2131427742;
	public static final int tv_n4c_player_detail_recent_matches;
	public static final int tv_n4c_player_detail_season;
	public static final int tv_n4c_player_detail_team_name;
	public static final int tv_n4c_player_list_desc;
	public static final int tv_n4c_player_list_name;
	public static final int tv_n4c_player_list_position;
	public static final int tv_n4c_player_notes_list_item_bottom_line;
	public static final int tv_n4c_player_notes_list_item_top_line;
	public static final int tv_n4c_player_position_list_item_bottom_line;
	public static final int tv_n4c_player_position_list_item_top_line;
	public static final int tv_n4c_position_list_item_description = 2131427863;
	public static final int tv_n4c_recent_matches_list_item_bottom_line;
	public static final int tv_n4c_recent_matches_list_item_top_line;
	public static final int tv_n4c_season_list_desc;
	public static final int tv_n4c_season_list_name;
	public static final int tv_n4c_stats_category_subtitle = 2131427988;
	public static final int tv_n4c_stats_category_title = 2131427987;
	public static final int tv_n4c_stats_events_subtitle = 2131428005;
	public static final int tv_n4c_stats_events_title = 2131428004;
	public static final int tv_n4c_stats_games_subtitle = 2131428010;
	public static final int tv_n4c_stats_games_title = 2131428009;
	public static final int tv_n4c_stats_general_stats = 2131427995;
	public static final int tv_n4c_stats_general_subtitle = 2131428000;
	public static final int tv_n4c_stats_general_title = 2131427999;
	public static final int tv_n4c_stats_main_purpose_subtitle = 2131427993;
	public static final int tv_n4c_stats_main_purpose_title = 2131427992;
	public static final int tv_n4c_stats_players_list;
	public static final int tv_n4c_stats_practice_stats = 2131427978;
	public static final int tv_n4c_stats_subcategory_subtitle = 2131427983;
	public static final int tv_n4c_stats_subcategory_title = 2131427982;
	public static final int tv_n4c_substitution_list_name;
	public static final int tv_n4c_top_sub_item_in;
	public static final int tv_n4c_top_sub_item_out;
	public static final int tv_n4c_user_alias;
	public static final int tv_n4c_user_name;
	public static final int tv_n4c_wall_likes;
	public static final int tv_n4c_wall_likes_separate = 2131428031;
	public static final int tv_n4c_wall_mensagem;
	public static final int tv_n4c_wall_timestamp;
	public static final int tv_n4c_wall_unlikes;
	public static final int tv_n4c_wall_username;
	public static final int tv_n4c_week_days_list_name;
	public static final int tv_pie_chart_legend_box_color;
	public static final int tv_pie_chart_legend_name;
	public static final int tv_player_note_note;
	public static final int tv_player_stats_away = 2131427817;
	public static final int tv_player_stats_home = 2131427816;
	public static final int tv_player_stats_matches_completed = 2131427813;
	public static final int tv_player_stats_matches_completed_value;
	public static final int tv_player_stats_matches_played = 2131427809;
	public static final int tv_player_stats_matches_played_value;
	public static final int tv_player_stats_matches_squad_list = 2131427807;
	public static final int tv_player_stats_matches_squad_list_value;
	public static final int tv_player_stats_matches_started = 2131427811;
	public static final int tv_player_stats_matches_started_value;
	public static final int tv_player_stats_stats_draw_home_team;
	public static final int tv_player_stats_stats_draw_label;
	public static final int tv_player_stats_stats_draw_other_team;
	public static final int tv_player_stats_stats_goals_home_team;
	public static final int tv_player_stats_stats_goals_label;
	public static final int tv_player_stats_stats_goals_other_team;
	public static final int tv_player_stats_stats_losses_home_team;
	public static final int tv_player_stats_stats_losses_label;
	public static final int tv_player_stats_stats_losses_other_team;
	public static final int tv_player_stats_stats_lost_possession_home_team;
	public static final int tv_player_stats_stats_lost_possession_label;
	public static final int tv_player_stats_stats_lost_possession_other_team;
	public static final int tv_player_stats_stats_offside_home_team;
	public static final int tv_player_stats_stats_offside_label;
	public static final int tv_player_stats_stats_offside_other_team;
	public static final int tv_player_stats_stats_red_cards_home_team;
	public static final int tv_player_stats_stats_red_cards_label;
	public static final int tv_player_stats_stats_red_cards_other_team;
	public static final int tv_player_stats_stats_shots_off_target_home_team;
	public static final int tv_player_stats_stats_shots_off_target_label;
	public static final int tv_player_stats_stats_shots_off_target_other_team;
	public static final int tv_player_stats_stats_shots_on_target_home_team;
	public static final int tv_player_stats_stats_shots_on_target_label;
	public static final int tv_player_stats_stats_shots_on_target_other_team;
	public static final int tv_player_stats_stats_win_possession_home_team;
	public static final int tv_player_stats_stats_win_possession_label;
	public static final int tv_player_stats_stats_win_possession_other_team;
	public static final int tv_player_stats_stats_wins_home_team;
	public static final int tv_player_stats_stats_wins_label;
	public static final int tv_player_stats_stats_wins_other_team;
	public static final int tv_player_stats_stats_yellow_cards_home_team;
	public static final int tv_player_stats_stats_yellow_cards_label;
	public static final int tv_player_stats_stats_yellow_cards_other_team;
	public static final int tv_player_stats_title;
	/**
	 * Training sessions 2131427802 and its value 803, training time 804 and its value 805, then
	 * after v_player_stats_divider1 (806) squad_list 807 and 808, matches_played 809 and 810,
	 * matches_started 811 and 812, matches_completed 813 and 814. Each label comes one before its
	 * value, ahead of divider2 (815) and the home 816 and away 817 headings.
	 */
	public static final int tv_player_stats_training_sessions = 2131427802;
	public static final int tv_player_stats_training_sessions_value;
	public static final int tv_player_stats_training_time = 2131427804;
	public static final int tv_player_stats_training_time_value;
	public static final int tv_practice_details_date = 2131427868;
	public static final int tv_practice_details_date_value;
	/**
	 * The value 2131427880 directly follows its label tv_practice_details_effective_time (879), as
	 * expected_time's label and value do at 881 and 882. The value field is spelled effctive,
	 * unlike its label, so a reference made by appending _value to the label's name will not
	 * compile.
	 */
	public static final int tv_practice_details_effctive_time_value;
	public static final int tv_practice_details_effective_time = 2131427879;
	public static final int tv_practice_details_expected_time = 2131427881;
	public static final int tv_practice_details_expected_time_value;
	public static final int tv_practice_details_main_purpose = 2131427876;
	public static final int tv_practice_details_main_purpose_value;
	public static final int tv_practice_details_name = 2131427870;
	public static final int tv_practice_details_name_value;
	public static final int tv_practice_details_note = 2131427873;
	public static final int tv_practice_details_note_value;
	public static final int tv_practice_details_title;
	public static final int tv_season_stats_name;
	public static final int tv_season_stats_season_away = 2131427898;
	/**
	 * The season header runs sv_season_stats 2131427891, iv_season_stats_logo_home 892,
	 * tv_season_stats_name 893, this games label 894 and its value 895, v_season_stats_divider1
	 * 896, then season_home 897 and season_away 898, just before the first row container
	 * goals_scored at 899.
	 */
	public static final int tv_season_stats_season_games_label = 2131427894;
	public static final int tv_season_stats_season_games_value;
	public static final int tv_season_stats_season_home = 2131427897;
	public static final int tv_season_stats_stats_draw_home_team;
	public static final int tv_season_stats_stats_draw_label;
	public static final int tv_season_stats_stats_draw_other_team;
	public static final int tv_season_stats_stats_goal_conceded_game_home_team;
	public static final int tv_season_stats_stats_goal_conceded_game_label;
	public static final int tv_season_stats_stats_goal_conceded_game_other_team;
	public static final int tv_season_stats_stats_goal_scored_game_home_team;
	public static final int tv_season_stats_stats_goal_scored_game_label;
	public static final int tv_season_stats_stats_goal_scored_game_other_team;
	public static final int tv_season_stats_stats_goals_conceded_home_team;
	public static final int tv_season_stats_stats_goals_conceded_label;
	public static final int tv_season_stats_stats_goals_conceded_other_team;
	public static final int tv_season_stats_stats_goals_scored_home_team;
	public static final int tv_season_stats_stats_goals_scored_label;
	public static final int tv_season_stats_stats_goals_scored_other_team;
	public static final int tv_season_stats_stats_losses_home_team;
	public static final int tv_season_stats_stats_losses_label;
	public static final int tv_season_stats_stats_losses_other_team;
	public static final int tv_season_stats_stats_lost_possession_home_team;
	public static final int tv_season_stats_stats_lost_possession_label;
	public static final int tv_season_stats_stats_lost_possession_other_team;
	public static final int tv_season_stats_stats_red_cards_home_team;
	public static final int tv_season_stats_stats_red_cards_label;
	public static final int tv_season_stats_stats_red_cards_other_team;
	public static final int tv_season_stats_stats_win_possession_home_team;
	public static final int tv_season_stats_stats_win_possession_label;
	public static final int tv_season_stats_stats_win_possession_other_team;
	public static final int tv_season_stats_stats_wins_home_team;
	public static final int tv_season_stats_stats_wins_label;
	public static final int tv_season_stats_stats_wins_other_team;
	public static final int tv_season_stats_stats_yellow_cards_home_team;
	public static final int tv_season_stats_stats_yellow_cards_label;
	public static final int tv_season_stats_stats_yellow_cards_other_team;
	public static final int tv_test_in_app_billing_message;
	public static final int tv_teste;
	public static final int tv_tfv_choise_dialog_message;
	public static final int tv_tfv_choise_dialog_title;
	public static final int tv_tfv_n4c_list_bottom = 2131427715;
	public static final int tv_tfv_n4c_list_header = 2131427720;
	public static final int tv_tfv_n4c_settings_week_day_start = 2131427957;
	public static final int tv_tfv_n4c_settings_week_day_start_value;
	public static final int tv_tfv_n4c_show_text;
	public static final int tv_tfv_progress_dialog_message;
	public static final int useLogo = 2131427343;
	/**
	 * The cd dialog ids are consecutive: title 2131427479, message 480, tv div 481, ll buttons
	 * 482, ll other views 483, this view 484 and btn_n4c_cd_cancel 485. The v_ view comes one
	 * before the button whose name it extends.
	 */
	public static final int v_btn_n4c_cd_cancel;
	public static final int v_game_details_divider1 = 2131427621;
	public static final int v_game_details_divider2 = 2131427644;
	public static final int v_game_details_invisible_view = 2131427653;
	public static final int v_game_events_list_divider1 = 2131427659;
	public static final int v_game_events_list_divider2;
	public static final int v_game_events_list_divider3 = 2131427663;
	public static final int v_game_events_list_divider4 = 2131427665;
	public static final int v_list_bottom_div = 2131427713;
	public static final int v_list_footer_div = 2131427716;
	public static final int v_list_header_div = 2131427721;
	public static final int v_n4c_client_invisible_view = 2131427470;
	public static final int v_n4c_client_layout_separater = 2131427469;
	/**
	 * The cmd dialog values run title 2131427490, div 491, close 492, message 493, this horizontal
	 * divider 494, cancel 495, vertical divider 496 and ok 497, so the vertical divider lies
	 * between the two buttons in value order.
	 */
	public static final int v_n4c_cmd_horizontal_divider;
	public static final int v_n4c_cmd_vertical_divider;
	public static final int v_n4c_list_width_pull_and_refresh;
	public static final int v_player_stats_divider1 = 2131427806;
	public static final int v_player_stats_divider2 = 2131427815;
	public static final int v_practice_details_invisible_view;
	public static final int v_season_stats_divider1 = 2131427896;
	public static final int v_stats_divider1 = 2131427979;
	public static final int v_stats_divider2 = 2131427984;
	public static final int v_stats_divider3 = 2131427989;
	public static final int v_stats_divider4 = 2131427994;
	public static final int v_stats_divider5 = 2131427996;
	public static final int v_stats_divider6 = 2131428001;
	public static final int v_stats_divider7 = 2131428006;
	public static final int v_stats_divider8 = 2131428011;
	public static final int v_stats_divider9 = 2131428013;
	/**
	 * The two web view ids are far apart: webView_tfv_n4c_frag_webpage at 2131427599, next to
	 * tv_n4c_followed_user_default (598), and webView_tfv_n4c_webpage at 2131428035, just before
	 * tv_n4c_week_days_list_name (036).
	 */
	public static final int webView_tfv_n4c_frag_webpage;
	public static final int webView_tfv_n4c_webpage;
	/**
	 * 2131427334 is the lowest value in the unprefixed run that continues through listMode 335,
	 * normal 336 and tabMode 337 and on to matrix at 2131427359.
	 */
	public static final int wrap_content = 2131427334;

	// Assigned at class initialization, so these ids are not compile-time constants.
	static {
		// Assignments follow the same ASCII name order as the blank declarations above. Java
		// requires each blank static final to be definitely assigned exactly once before this
		// block completes: deleting a line fails compilation because the field might not have been
		// initialized, and a second assignment to the same field also fails. Adding or renaming
		// such an id therefore means editing both places. Every right-hand side is a literal, so
		// the block cannot throw and depends on no other class.
		ViewFlipper1 = 2131427704;
		// The first read of any field assigned here from another class triggers initialization of
		// ViewIds and runs this whole block. Reading a field with a literal initializer does not,
		// because its value is already copied into the reader.
		btn_calendar_day_gridcell = 2131427423;
		btn_chart_calendar_day_gridcell = 2131427450;
		btn_n4c_cd_cancel = 2131427485;
		btn_n4c_cmd_cancel = 2131427495;
		btn_n4c_cmd_ok = 2131427497;
		btn_n4c_fs_cancel = 2131427542;
		btn_n4c_fs_share = 2131427541;
		btn_n4c_settings_facebook_login_logout = 2131427954;
		btn_send_following_alias = 2131427953;
		btn_test_in_app_billing_cancelar = 2131428061;
		btn_test_in_app_billing_comprar = 2131428060;
		btn_test_in_app_billing_consultar = 2131428062;
		btn_tfv_choise_dialog_cancel = 2131427488;
		btn_tfv_choise_dialog_yes = 2131427489;
		button_menu_share_db = 2131428079;
		button_menu_test_certified_users = 2131428066;
		button_menu_test_featured_users = 2131428068;
		button_menu_test_followed_users = 2131428069;
		button_menu_test_following_user = 2131428070;
		button_menu_test_get_coach_data_from_server = 2131428071;
		button_menu_test_get_wall_messages = 2131428072;
		button_menu_test_global_variables = 2131428073;
		button_menu_test_in_app_billing = 2131428080;
		button_menu_test_json = 2131428074;
		button_menu_test_say_hello = 2131428067;
		button_menu_test_set_new_facebook_permitions = 2131428077;
		button_menu_test_set_req_state = 2131428075;
		button_menu_test_voting = 2131428078;
		button_menu_test_web_server_config = 2131428076;
		calendar_weekday_cell = 2131427446;
		et_following_alias = 2131427951;
		et_following_alias_message = 2131427952;
		et_n4c_fs_message = 2131427540;
		flipper_field_events_zone_select_an_event = 2131427595;
		game_events_list_scrollview = 2131427657;
		gv_calendar = 2131427441;
		gv_calendar_weekdays = 2131427440;
		gv_chart_calendar = 2131427462;
		gv_n4c_images_gallery = 2131427706;
		// The five spot assignments use consecutive values 2131427425 to 2131427429 in index
		// order, with ball at 2131427424 and bar at 2131427430 on either side. Keeping that order
		// is what lets a spot id be found by adding the index to spot0, and reordering the numbers
		// would break any code that does so.
		iv_calendar_day_gridcell_ball = 2131427424;
		iv_calendar_day_gridcell_bar = 2131427430;
		iv_calendar_day_gridcell_spot0 = 2131427425;
		iv_calendar_day_gridcell_spot1 = 2131427426;
		iv_calendar_day_gridcell_spot2 = 2131427427;
		iv_calendar_day_gridcell_spot3 = 2131427428;
		iv_calendar_day_gridcell_spot4 = 2131427429;
		iv_calendar_nextMonth = 2131427438;
		iv_calendar_prevMonth = 2131427435;
		iv_calendar_team_logo = 2131427436;
		iv_chart_calendar_day_gridcell_bar = 2131427452;
		iv_chart_calendar_day_gridcell_spot = 2131427451;
		iv_chart_nextMonth = 2131427456;
		iv_chart_prevMonth = 2131427454;
		iv_chart_whole_season = 2131427463;
		iv_field_game_events_ground = 2131427548;
		iv_field_game_events_logo_away = 2131427545;
		iv_field_game_events_logo_home = 2131427544;
		iv_game_details_logo_away = 2131427608;
		iv_game_details_logo_home = 2131427607;
		iv_game_player_notes_logo_away = 2131427673;
		iv_game_player_notes_logo_home = 2131427672;
		iv_layout_backgroud = 2131427433;
		iv_n4c_calendar_list_item_icon = 2131427443;
		iv_n4c_cmd_close = 2131427492;
		iv_n4c_exercise_detail_draw = 2131427528;
		iv_n4c_exercises_list_item_check = 2131427530;
		iv_n4c_followed_user_pic = 2131427596;
		iv_n4c_game_events_list_item_icon = 2131427654;
		iv_n4c_game_list_opponent_team_logo = 2131427667;
		iv_n4c_game_list_selector = 2131427670;
		iv_n4c_img_gallery_detail_image = 2131427702;
		iv_n4c_img_gallery_image = 2131427705;
		iv_n4c_man_of_the_match_list_player = 2131427724;
		iv_n4c_man_of_the_match_list_selector = 2131427727;
		iv_n4c_menu_coaches_list_selected = 2131427728;
		iv_n4c_nd_menu_item_option_default_coach_in_left = 2131427730;
		iv_n4c_nd_menu_item_option_with_image_in_left = 2131427733;
		iv_n4c_player_detail_default_position = 2131427768;
		iv_n4c_player_detail_personal_favorite = 2131427753;
		iv_n4c_player_detail_personal_pic = 2131427745;
		iv_n4c_player_detail_team_logo = 2131427756;
		iv_n4c_player_list_personal = 2131427788;
		iv_n4c_player_list_personal_favorite = 2131427789;
		iv_n4c_player_notes_list_item_icon = 2131427793;
		iv_n4c_player_position_list_item_icon = 2131427796;
		iv_n4c_player_position_list_item_selected = 2131427798;
		iv_n4c_recent_matches_list_item_icon = 2131427884;
		iv_n4c_season_list_selector = 2131427889;
		iv_n4c_season_list_team_logo = 2131427887;
		iv_n4c_substitution_list_selector = 2131428019;
		iv_n4c_user_certified = 2131427447;
		iv_n4c_wall_mensagem = 2131428027;
		iv_n4c_wall_user = 2131428024;
		iv_n4c_week_days_list_selector = 2131428037;
		iv_season_stats_logo_home = 2131427892;
		iv_tfv_nd_n4c_sm_menu_extra_button = 2131428047;
		listView_substitution_in_field = 2131428016;
		listView_substitution_out_field = 2131428017;
		ll_chart_chart = 2131427459;
		ll_chart_whole_season = 2131427461;
		ll_n4c_cd_buttons = 2131427482;
		ll_n4c_cd_other_views = 2131427483;
		ll_n4c_game_events_list_suggest_sub_values = 2131427662;
		ll_n4c_img_gallery_detail = 2131427505;
		load_more_progressBar = 2131427420;
		lv_calendar_events = 2131427442;
		lv_chart_list = 2131427460;
		lv_n4c_exercises_list = 2131427535;
		lv_n4c_game_events_list = 2131427666;
		lv_n4c_player_detail_recent_matches = 2131427766;
		lv_n4c_stats_players_list = 2131428014;
		pull_to_refresh_progress = 2131428056;
		pull_to_refresh_text = 2131428057;
		pull_to_refresh_updated_at = 2131428058;
		rl_n4c_game_details_game_pictures = 2131427649;
		rl_n4c_player_detail_alternative_positions = 2131427771;
		rl_n4c_player_detail_player_notes = 2131427775;
		rl_n4c_player_detail_player_pictures = 2131427779;
		rl_n4c_player_detail_player_stats = 2131427783;
		rl_n4c_stats_category = 2131427985;
		rl_n4c_stats_events = 2131428002;
		rl_n4c_stats_games_stats = 2131428007;
		rl_n4c_stats_general_stats = 2131427997;
		rl_n4c_stats_main_purpose = 2131427990;
		rl_n4c_stats_subcategory = 2131427980;
		rl_practice_details_layout = 2131427864;
		rl_splash_layout_id = 2131427977;
		rl_tfv_n4c_legal_policy_license_agreement = 2131427710;
		rl_tfv_n4c_legal_policy_licenses = 2131427707;
		rl_tfv_n4c_settings_about = 2131427961;
		rl_tfv_n4c_settings_feedback = 2131427968;
		rl_tfv_n4c_settings_legal_policy = 2131427965;
		rl_tfv_n4c_settings_user_manual = 2131427973;
		rl_tfv_n4c_settings_week_day_start = 2131427956;
		sv_calendar_scrollview = 2131427439;
		sv_n4c_player_detail = 2131427671;
		sv_player_stats = 2131427800;
		tfv_n4c_settings_version = 2131427963;
		tfv_nd_n4c_sm_activity_custom_layout = 2131428052;
		tfv_nd_n4c_sm_custom_left_menu = 2131428053;
		tfv_nd_n4c_sm_custom_right_menu = 2131428054;
		tfv_nd_n4c_sm_drawer_layout = 2131428038;
		tfv_nd_n4c_sm_header = 2131428040;
		tfv_nd_n4c_sm_header_background = 2131428041;
		tfv_nd_n4c_sm_left_menu_View_Button = 2131428042;
		tfv_nd_n4c_sm_menu_app_title = 2131428043;
		tfv_nd_n4c_sm_menu_extra_option = 2131428048;
		tfv_nd_n4c_sm_menu_extra_option_center = 2131428045;
		tfv_nd_n4c_sm_menu_extra_option_left = 2131428044;
		tfv_nd_n4c_sm_menu_extra_option_right = 2131428046;
		tfv_nd_n4c_sm_right_menu_View_Button = 2131428049;
		tl_field_game_events_zones = 2131427549;
		tv_bar_chart_item_bar = 2131427422;
		tv_bar_chart_item_legend = 2131427421;
		tv_calendar_team_name = 2131427437;
		tv_chart_description = 2131427457;
		tv_chart_title = 2131427455;
		tv_event_view_flipper_item_name = 2131427507;
		tv_field_game_events_date = 2131427547;
		tv_field_game_events_score = 2131427546;
		tv_game_details_competition = 2131427606;
		tv_game_details_date = 2131427610;
		tv_game_details_game_pictures_value = 2131427652;
		tv_game_details_man_of_the_match = 2131427619;
		tv_game_details_opposite_team = 2131427613;
		tv_game_details_press_to_change_vote = 2131427620;
		tv_game_details_score = 2131427609;
		tv_game_details_stadium = 2131427616;
		tv_game_details_state_broadcast = 2131427604;
		tv_game_details_state_votes_open = 2131427605;
		tv_game_details_stats_corner_kicks_home_team = 2131427630;
		tv_game_details_stats_corner_kicks_other_team = 2131427631;
		tv_game_details_stats_offsides_home_team = 2131427639;
		tv_game_details_stats_offsides_other_team = 2131427640;
		tv_game_details_stats_penalties_home_team = 2131427642;
		tv_game_details_stats_penalties_other_team = 2131427643;
		tv_game_details_stats_red_cards_home_team = 2131427636;
		tv_game_details_stats_red_cards_other_team = 2131427637;
		tv_game_details_stats_shots_off_target_home_team = 2131427627;
		tv_game_details_stats_shots_off_target_other_team = 2131427628;
		tv_game_details_stats_shots_on_target_home_team = 2131427624;
		tv_game_details_stats_shots_on_target_other_team = 2131427625;
		tv_game_details_stats_yellow_cards_home_team = 2131427633;
		tv_game_details_stats_yellow_cards_other_team = 2131427634;
		tv_game_player_notes_goals_value = 2131427687;
		tv_game_player_notes_home_team = 2131427677;
		tv_game_player_notes_note = 2131427681;
		tv_game_player_notes_other_team = 2131427679;
		tv_game_player_notes_played_time_value = 2131427684;
		tv_game_player_notes_position_on_the_field = 2131427701;
		tv_game_player_notes_red_cards_value = 2131427699;
		tv_game_player_notes_score = 2131427674;
		tv_game_player_notes_shots_off_target_value = 2131427693;
		tv_game_player_notes_shots_on_target_value = 2131427690;
		tv_game_player_notes_yellow_cards_value = 2131427696;
		tv_n4c_calendar_list_item_obs = 2131427445;
		tv_n4c_calendar_list_item_title = 2131427444;
		tv_n4c_cd_div = 2131427481;
		tv_n4c_cd_message = 2131427480;
		tv_n4c_cd_title = 2131427479;
		tv_n4c_cmd_div = 2131427491;
		tv_n4c_cmd_message = 2131427493;
		tv_n4c_cmd_title = 2131427490;
		tv_n4c_exercise_detail_gk_value = 2131427522;
		tv_n4c_exercise_detail_name = 2131427509;
		tv_n4c_exercise_detail_players_value = 2131427517;
		tv_n4c_exercise_detail_purpose_value = 2131427512;
		tv_n4c_exercise_detail_time_value = 2131427527;
		tv_n4c_exercises_list_item_name = 2131427531;
		tv_n4c_exercises_list_item_players = 2131427532;
		tv_n4c_exercises_list_item_time = 2131427529;
		tv_n4c_exercises_list_title = 2131427534;
		tv_n4c_followed_user_default = 2131427598;
		tv_n4c_followed_user_name = 2131427597;
		tv_n4c_game_details_squad_list_names = 2131427648;
		tv_n4c_game_details_squad_list_value = 2131427646;
		tv_n4c_game_events_list_item_bottom_line = 2131427656;
		tv_n4c_game_events_list_item_top_line = 2131427655;
		tv_n4c_game_events_list_suggest_sub = 2131427660;
		tv_n4c_game_list_desc = 2131427669;
		tv_n4c_game_list_opponent_team = 2131427668;
		tv_n4c_img_gallery_detail_note = 2131427703;
		tv_n4c_list_width_pull_and_refresh_title = 2131427722;
		tv_n4c_man_of_the_match_list_bottom_line = 2131427726;
		tv_n4c_man_of_the_match_list_name = 2131427725;
		tv_n4c_menu_coaches_list_name = 2131427729;
		tv_n4c_nd_menu_item_option_default_coach_in_left = 2131427731;
		tv_n4c_nd_menu_item_option_default_coach_in_left_sec = 2131427732;
		tv_n4c_nd_menu_item_option_with_image_in_left = 2131427734;
		tv_n4c_nd_menu_item_option_with_image_in_left_sec = 2131427735;
		tv_n4c_nd_menu_item_title_centered = 2131427739;
		tv_n4c_player_detail_active = 2131427760;
		tv_n4c_player_detail_birth_date = 2131427749;
		tv_n4c_player_detail_country = 2131427748;
		tv_n4c_player_detail_default_position_description = 2131427770;
		tv_n4c_player_detail_email_value = 2131427762;
		tv_n4c_player_detail_height = 2131427751;
		tv_n4c_player_detail_hight = 2131427750;
		tv_n4c_player_detail_manager_email_value = 2131427764;
		tv_n4c_player_detail_name = 2131427743;
		tv_n4c_player_detail_number = 2131427747;
		tv_n4c_player_detail_recent_matches = 2131427765;
		tv_n4c_player_detail_season = 2131427758;
		tv_n4c_player_detail_team_name = 2131427757;
		tv_n4c_player_list_desc = 2131427791;
		tv_n4c_player_list_name = 2131427790;
		tv_n4c_player_list_position = 2131427787;
		tv_n4c_player_notes_list_item_bottom_line = 2131427795;
		tv_n4c_player_notes_list_item_top_line = 2131427794;
		tv_n4c_player_position_list_item_bottom_line = 2131427799;
		tv_n4c_player_position_list_item_top_line = 2131427797;
		tv_n4c_recent_matches_list_item_bottom_line = 2131427886;
		tv_n4c_recent_matches_list_item_top_line = 2131427885;
		tv_n4c_season_list_desc = 2131427890;
		tv_n4c_season_list_name = 2131427888;
		tv_n4c_stats_players_list = 2131428012;
		tv_n4c_substitution_list_name = 2131428018;
		tv_n4c_top_sub_item_in = 2131428021;
		tv_n4c_top_sub_item_out = 2131428022;
		tv_n4c_user_alias = 2131427449;
		tv_n4c_user_name = 2131427448;
		tv_n4c_wall_likes = 2131428030;
		tv_n4c_wall_mensagem = 2131428034;
		tv_n4c_wall_timestamp = 2131428026;
		tv_n4c_wall_unlikes = 2131428032;
		tv_n4c_wall_username = 2131428025;
		tv_n4c_week_days_list_name = 2131428036;
		tv_pie_chart_legend_box_color = 2131427740;
		tv_pie_chart_legend_name = 2131427741;
		tv_player_note_note = 2131427792;
		tv_player_stats_matches_completed_value = 2131427814;
		tv_player_stats_matches_played_value = 2131427810;
		tv_player_stats_matches_squad_list_value = 2131427808;
		tv_player_stats_matches_started_value = 2131427812;
		tv_player_stats_stats_draw_home_team = 2131427827;
		tv_player_stats_stats_draw_label = 2131427828;
		tv_player_stats_stats_draw_other_team = 2131427829;
		tv_player_stats_stats_goals_home_team = 2131427819;
		tv_player_stats_stats_goals_label = 2131427820;
		tv_player_stats_stats_goals_other_team = 2131427821;
		tv_player_stats_stats_losses_home_team = 2131427831;
		tv_player_stats_stats_losses_label = 2131427832;
		tv_player_stats_stats_losses_other_team = 2131427833;
		tv_player_stats_stats_lost_possession_home_team = 2131427847;
		tv_player_stats_stats_lost_possession_label = 2131427848;
		tv_player_stats_stats_lost_possession_other_team = 2131427849;
		tv_player_stats_stats_offside_home_team = 2131427859;
		tv_player_stats_stats_offside_label = 2131427860;
		tv_player_stats_stats_offside_other_team = 2131427861;
		tv_player_stats_stats_red_cards_home_team = 2131427835;
		tv_player_stats_stats_red_cards_label = 2131427836;
		tv_player_stats_stats_red_cards_other_team = 2131427837;
		tv_player_stats_stats_shots_off_target_home_team = 2131427855;
		tv_player_stats_stats_shots_off_target_label = 2131427856;
		tv_player_stats_stats_shots_off_target_other_team = 2131427857;
		tv_player_stats_stats_shots_on_target_home_team = 2131427851;
		tv_player_stats_stats_shots_on_target_label = 2131427852;
		tv_player_stats_stats_shots_on_target_other_team = 2131427853;
		tv_player_stats_stats_win_possession_home_team = 2131427843;
		tv_player_stats_stats_win_possession_label = 2131427844;
		tv_player_stats_stats_win_possession_other_team = 2131427845;
		tv_player_stats_stats_wins_home_team = 2131427823;
		tv_player_stats_stats_wins_label = 2131427824;
		tv_player_stats_stats_wins_other_team = 2131427825;
		tv_player_stats_stats_yellow_cards_home_team = 2131427839;
		tv_player_stats_stats_yellow_cards_label = 2131427840;
		tv_player_stats_stats_yellow_cards_other_team = 2131427841;
		tv_player_stats_title = 2131427801;
		tv_player_stats_training_sessions_value = 2131427803;
		tv_player_stats_training_time_value = 2131427805;
		tv_practice_details_date_value = 2131427869;
		tv_practice_details_effctive_time_value = 2131427880;
		tv_practice_details_expected_time_value = 2131427882;
		tv_practice_details_main_purpose_value = 2131427878;
		tv_practice_details_name_value = 2131427872;
		tv_practice_details_note_value = 2131427875;
		tv_practice_details_title = 2131427867;
		tv_season_stats_name = 2131427893;
		tv_season_stats_season_games_value = 2131427895;
		tv_season_stats_stats_draw_home_team = 2131427908;
		tv_season_stats_stats_draw_label = 2131427909;
		tv_season_stats_stats_draw_other_team = 2131427910;
		tv_season_stats_stats_goal_conceded_game_home_team = 2131427940;
		tv_season_stats_stats_goal_conceded_game_label = 2131427941;
		tv_season_stats_stats_goal_conceded_game_other_team = 2131427942;
		tv_season_stats_stats_goal_scored_game_home_team = 2131427936;
		tv_season_stats_stats_goal_scored_game_label = 2131427937;
		tv_season_stats_stats_goal_scored_game_other_team = 2131427938;
		tv_season_stats_stats_goals_conceded_home_team = 2131427904;
		tv_season_stats_stats_goals_conceded_label = 2131427905;
		tv_season_stats_stats_goals_conceded_other_team = 2131427906;
		tv_season_stats_stats_goals_scored_home_team = 2131427900;
		tv_season_stats_stats_goals_scored_label = 2131427901;
		tv_season_stats_stats_goals_scored_other_team = 2131427902;
		tv_season_stats_stats_losses_home_team = 2131427912;
		tv_season_stats_stats_losses_label = 2131427913;
		tv_season_stats_stats_losses_other_team = 2131427914;
		tv_season_stats_stats_lost_possession_home_team = 2131427928;
		tv_season_stats_stats_lost_possession_label = 2131427929;
		tv_season_stats_stats_lost_possession_other_team = 2131427930;
		tv_season_stats_stats_red_cards_home_team = 2131427920;
		tv_season_stats_stats_red_cards_label = 2131427921;
		tv_season_stats_stats_red_cards_other_team = 2131427922;
		tv_season_stats_stats_win_possession_home_team = 2131427932;
		tv_season_stats_stats_win_possession_label = 2131427933;
		tv_season_stats_stats_win_possession_other_team = 2131427934;
		tv_season_stats_stats_wins_home_team = 2131427916;
		tv_season_stats_stats_wins_label = 2131427917;
		tv_season_stats_stats_wins_other_team = 2131427918;
		tv_season_stats_stats_yellow_cards_home_team = 2131427924;
		tv_season_stats_stats_yellow_cards_label = 2131427925;
		tv_season_stats_stats_yellow_cards_other_team = 2131427926;
		tv_test_in_app_billing_message = 2131428063;
		tv_teste = 2131428064;
		tv_tfv_choise_dialog_message = 2131427487;
		tv_tfv_choise_dialog_title = 2131427486;
		tv_tfv_n4c_settings_week_day_start_value = 2131427958;
		tv_tfv_n4c_show_text = 2131427976;
		tv_tfv_progress_dialog_message = 2131427504;
		v_btn_n4c_cd_cancel = 2131427484;
		v_game_events_list_divider2 = 2131427661;
		v_n4c_cmd_horizontal_divider = 2131427494;
		v_n4c_cmd_vertical_divider = 2131427496;
		v_n4c_list_width_pull_and_refresh = 2131427723;
		v_practice_details_invisible_view = 2131427883;
		webView_tfv_n4c_frag_webpage = 2131427599;
		webView_tfv_n4c_webpage = 2131428035;
	}
}
