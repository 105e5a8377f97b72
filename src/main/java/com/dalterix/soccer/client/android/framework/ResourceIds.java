/*
 * Holds one hundred thirteen public int constants whose names describe layout measurements such as
 * widths, heights, margins, paddings, radii and text sizes, grouped by prefix. Their values run
 * without gaps from 0x7f090000 to 0x7f090070, and each value is used once. The declarations are
 * sorted by name, so neighbouring lines rarely hold neighbouring values. As static final int
 * constant expressions, the values are copied by Java into each class that reads them, so changing
 * one means recompiling its readers.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * Every member is a static constant, so the class is read only through its fields and never needs
 * an instance.
 */
public final class ResourceIds {
    /**
     * The fifteen abs__ entries take the lowest values, 0x7f090000 through 0x7f09000e.
     * abs__config_prefDialogWidth holds 0x7f090000 even though it is listed eighth.
     */
    public static final int abs__action_bar_default_height = 0x7f090001;
    public static final int abs__action_bar_icon_vertical_padding = 0x7f090002;
    public static final int abs__action_bar_subtitle_bottom_margin = 0x7f090006;
    public static final int abs__action_bar_subtitle_text_size = 0x7f090004;
    public static final int abs__action_bar_subtitle_top_margin = 0x7f090005;
    public static final int abs__action_bar_title_text_size = 0x7f090003;
    public static final int abs__action_button_min_width = 0x7f090007;
    public static final int abs__config_prefDialogWidth = 0x7f090000;
    public static final int abs__dialog_min_width_major = 0x7f09000d;
    public static final int abs__dialog_min_width_minor = 0x7f09000e;
    public static final int abs__dropdownitem_icon_width = 0x7f09000a;
    public static final int abs__dropdownitem_text_padding_left = 0x7f090008;
    public static final int abs__dropdownitem_text_padding_right = 0x7f090009;
    public static final int abs__search_view_preferred_width = 0x7f09000c;
    public static final int abs__search_view_text_min_width = 0x7f09000b;
    /**
     * Holds the highest value in the class, 0x7f090070, although it is listed right after the
     * abs__ block.
     */
    public static final int button_login_logout_min_width = 0x7f090070;
    /**
     * Eight of the nine calendar entries sit together at 0x7f09005a to 0x7f090061; the gridview
     * cell height is the exception, at 0x7f09006b.
     */
    public static final int calendar_ball_size = 0x7f09005b;
    public static final int calendar_bar_height = 0x7f09005e;
    public static final int calendar_bar_margin = 0x7f09005f;
    public static final int calendar_bar_size = 0x7f09005d;
    public static final int calendar_gridview_cell_height = 0x7f09006b;
    public static final int calendar_gridview_height = 0x7f090061;
    public static final int calendar_selector_height_size = 0x7f090060;
    public static final int calendar_spot_margin = 0x7f09005c;
    public static final int calendar_spot_size = 0x7f09005a;
    /**
     * The four chart entries follow the calendar block directly, at 0x7f090062 to 0x7f090065.
     */
    public static final int chart_height_size = 0x7f090064;
    public static final int chart_padding_size = 0x7f090062;
    public static final int chart_selector_height_size = 0x7f090065;
    public static final int chart_text_size = 0x7f090063;
    /**
     * The thirteen com_facebook_ entries fill 0x7f09000f to 0x7f09001b, directly after the abs__
     * block.
     */
    public static final int com_facebook_loginview_compound_drawable_padding = 0x7f090017;
    public static final int com_facebook_loginview_padding_bottom = 0x7f090016;
    public static final int com_facebook_loginview_padding_left = 0x7f090013;
    public static final int com_facebook_loginview_padding_right = 0x7f090014;
    public static final int com_facebook_loginview_padding_top = 0x7f090015;
    public static final int com_facebook_loginview_text_size = 0x7f090018;
    public static final int com_facebook_picker_divider_width = 0x7f090010;
    public static final int com_facebook_picker_place_image_size = 0x7f09000f;
    /**
     * The profile picture presets rise with size (small 0x7f090019, normal 0x7f09001a, large
     * 0x7f09001b), the reverse of their listed order.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09001b;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09001a;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f090019;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f090012;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f090011;
    public static final int corner_angle = 0x7f09006e;
    public static final int default_button_height = 0x7f09006d;
    /**
     * Within each sized series, the value grows with the size suffix rather than following the
     * alphabetical listing: icon sizes run small 0x7f090037, medium, half_big, big, xbig
     * 0x7f09003b.
     */
    public static final int default_layout_icon_size_big = 0x7f09003a;
    public static final int default_layout_icon_size_half_big = 0x7f090039;
    public static final int default_layout_icon_size_medium = 0x7f090038;
    public static final int default_layout_icon_size_small = 0x7f090037;
    public static final int default_layout_icon_size_xbig = 0x7f09003b;
    public static final int default_layout_line_height = 0x7f090032;
    public static final int default_layout_line_spacing_big = 0x7f090050;
    public static final int default_layout_line_spacing_medium = 0x7f09004f;
    public static final int default_layout_line_spacing_small = 0x7f09004e;
    /**
     * Margins run from xsmall at 0x7f090047 up to xxbig at 0x7f09004c, in size order.
     */
    public static final int default_layout_margin_big = 0x7f09004a;
    public static final int default_layout_margin_medium = 0x7f090049;
    public static final int default_layout_margin_small = 0x7f090048;
    public static final int default_layout_margin_xbig = 0x7f09004b;
    public static final int default_layout_margin_xsmall = 0x7f090047;
    public static final int default_layout_margin_xxbig = 0x7f09004c;
    public static final int default_layout_photo_size_big = 0x7f090035;
    public static final int default_layout_photo_size_medium = 0x7f090034;
    public static final int default_layout_photo_size_small = 0x7f090033;
    public static final int default_layout_photo_size_xbig = 0x7f090036;
    /**
     * Text box sizes run from small at 0x7f090051 to xxbig at 0x7f090055, and top padding follows
     * at 0x7f090056.
     */
    public static final int default_layout_text_box_big = 0x7f090053;
    public static final int default_layout_text_box_medium = 0x7f090052;
    public static final int default_layout_text_box_small = 0x7f090051;
    public static final int default_layout_text_box_top_padding = 0x7f090056;
    public static final int default_layout_text_box_xbig = 0x7f090054;
    public static final int default_layout_text_box_xxbig = 0x7f090055;
    /**
     * The eight text sizes run from xxsmall at 0x7f09003f to xxxbig at 0x7f090046; big, listed
     * first, sits in the middle at 0x7f090043.
     */
    public static final int default_layout_text_size_big = 0x7f090043;
    public static final int default_layout_text_size_medium = 0x7f090042;
    public static final int default_layout_text_size_small = 0x7f090041;
    public static final int default_layout_text_size_xbig = 0x7f090044;
    public static final int default_layout_text_size_xsmall = 0x7f090040;
    public static final int default_layout_text_size_xxbig = 0x7f090045;
    public static final int default_layout_text_size_xxsmall = 0x7f09003f;
    public static final int default_layout_text_size_xxxbig = 0x7f090046;
    /**
     * The default_list_ entries are not contiguous: divider pad is 0x7f09001f, and item height is
     * 0x7f090021, after the wall bar height at 0x7f090020.
     */
    public static final int default_list_divider_pad = 0x7f09001f;
    public static final int default_list_item_height = 0x7f090021;
    public static final int default_list_item_margin_big = 0x7f09002a;
    public static final int default_list_item_margin_medium = 0x7f090029;
    public static final int default_list_item_margin_small = 0x7f090028;
    public static final int default_list_item_margin_xbig = 0x7f09002b;
    public static final int default_list_item_margin_xxbig = 0x7f09002c;
    public static final int default_list_item_photo_size = 0x7f090022;
    public static final int default_list_item_selector_size = 0x7f090023;
    public static final int default_list_item_text_size_big = 0x7f090027;
    public static final int default_list_item_text_size_medium = 0x7f090026;
    public static final int default_list_item_text_size_small = 0x7f090025;
    public static final int default_list_item_text_size_xsmall = 0x7f090024;
    public static final int default_menu_height = 0x7f09002e;
    public static final int default_menu_left_margin_to_right = 0x7f090031;
    public static final int default_menu_right_margin_to_left = 0x7f090030;
    public static final int default_menu_title_height = 0x7f09002f;
    public static final int default_radius_big = 0x7f09006a;
    public static final int default_radius_medium = 0x7f090069;
    /**
     * Radii rise from null at 0x7f090067 through small and medium to big at 0x7f09006a.
     */
    public static final int default_radius_null = 0x7f090067;
    public static final int default_radius_small = 0x7f090068;
    public static final int default_slidding_menu_extra_option_width = 0x7f09001e;
    public static final int default_stroke = 0x7f090066;
    public static final int default_wall_bar_height = 0x7f090020;
    public static final int default_wall_icons_size = 0x7f09006f;
    /**
     * These two differ from the abs__ dialog widths only by prefix and have their own values,
     * 0x7f09001c and 0x7f09001d.
     */
    public static final int dialog_min_width_major = 0x7f09001c;
    public static final int dialog_min_width_minor = 0x7f09001d;
    public static final int facebook_share_min_height = 0x7f090059;
    public static final int game_events_viewfliper_height = 0x7f09006c;
    /**
     * The two man_of_the_match entries are far apart, at 0x7f09002d and 0x7f09003c.
     */
    public static final int man_of_the_match_item_height = 0x7f09002d;
    public static final int man_of_the_match_logo_width = 0x7f09003c;
    public static final int player_number_circle = 0x7f09003e;
    public static final int player_pic_pad = 0x7f09004d;
    public static final int player_position_height = 0x7f09003d;
    /**
     * The social margins, 0x7f090057 and 0x7f090058, sit next to facebook_share_min_height at
     * 0x7f090059.
     */
    public static final int social_layout_margin = 0x7f090057;
    public static final int social_layout_margin_top_bottom = 0x7f090058;
}
