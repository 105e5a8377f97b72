/*
 * Holds fixed integer ids that other code passes wherever a resource id is expected. Every field
 * is a public static final int. Most are set inline, and two are assigned in the static block at
 * the end.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * Contains integer resource ids. 
 * 
 */
public final class IntegerResources {
	
		/**
		 * It is assigned in the static initializer rather than inline, so it is not a compile-time
		 * constant. Other classes read it at run time instead of having the value inlined.
		 */
		public static final int limit_bar_chart;
		
	    public static final int facebook_profile_pic_size 			= 2131361811;
	    public static final int social_circulo_radius_percentage 	= 2131361812;
	    /**
	     * Like limit_bar_chart, this has no initializer here and is set in the static block below.
	     */
	    public static final int imageview_round_corner_size;
	    public static final int abs__max_action_buttons 			= 2131361792;
	    public static final int image_gallery_columns 				= 2131361793;
	    public static final int menu_tab_background_angle 			= 2131361795;
	    public static final int menu_background_angle 				= 2131361797;
	    public static final int menu_engraved_background_angle 		= 2131361796;
	    public static final int player_detail_background_angle 		= 2131361798;
	    public static final int player_detail_team_background_angle = 2131361799;
	    public static final int list_item_background_angle 			= 2131361800;
	    public static final int custom_dialog_button_pressed_angle 	= 2131361801;
	    public static final int custom_dialog_button_default_angle 	= 2131361802;
	    public static final int custom_generic_button_pressed_angle = 2131361803;
	    public static final int custom_generic_button_default_angle = 2131361804;
	    public static final int custom_dialog_background_angle 		= 2131361805;
	    public static final int viewflipper_swipe_translate_duration= 2131361806;
	    public static final int viewflipper_swipe_alpha_duration	= 2131361807;
	    public static final int list_item_background_pressed_gradient_angle = 2131361808;
	    public static final int list_item_background_default_gradient_angle = 2131361809;
	    public static final int list_players_background_angle 		= 2131361810;

	    static {
	        // These run once, when the class is initialised. Each blank final must be assigned
	        // exactly once here, or compilation fails.
	        imageview_round_corner_size = 2131361813;
	        limit_bar_chart = 2131361794;
	    }
}
