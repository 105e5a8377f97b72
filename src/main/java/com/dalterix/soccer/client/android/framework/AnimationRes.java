/*
 * Holds Android animation resource ids as integer constants for use wherever an animation resource
 * is expected. GameEventsFragment2 passes the four left and right fragment_transition ids to
 * setCustomAnimations as enter, exit, pop-enter and pop-exit when it swaps in another fragment.
 */
package com.dalterix.soccer.client.android.framework;

/**
 * The class holds only static constants and is final. Each value must match an entry in the app's
 * compiled resource table, since an id that does not match resolves to a different animation or to
 * none.
 */
public final class AnimationRes {
    public static final int viewflipper_swipe_left_out = 0x7f04001b;
    public static final int viewflipper_swipe_right_out = 0x7f04001d;
    public static final int fade_in = 0x7f040000;
    public static final int fade_out = 0x7f040002;
    public static final int viewflipper_swipe_left_in = 0x7f04001a;
    public static final int fade_out_slow = 0x7f040003;
    public static final int fade_in_slow = 0x7f040001;
    /**
     * The fragment_transition_to_left and _right pairs are the slides GameEventsFragment2 uses:
     * right in and out when moving forward, left in and out when the back stack pops.
     */
    public static final int fragment_transition_to_left_out = 0x7f040009;
    public static final int fast_fade_in = 0x7f040004;
    public static final int push_down_in = 0x7f040013;
    public static final int viewflipper_swipe_right_in = 0x7f04001c;
    public static final int fragment_transition_to_right_in = 0x7f04000a;
    public static final int input_method_enter = 0x7f040011;
    public static final int fragment_transition_to_top_in = 0x7f04000c;
    public static final int grow_fade_in = 0x7f04000e;
    public static final int push_down_out = 0x7f040014;
    public static final int fragment_transition_to_top_out = 0x7f04000d;
    public static final int fragment_transition_to_right_out = 0x7f04000b;
    public static final int input_method_exit = 0x7f040012;
    public static final int fragment_transition_to_bottom_out = 0x7f040007;
    public static final int fast_fade_out = 0x7f040005;
    public static final int fragment_transition_to_bottom_in = 0x7f040006;
    public static final int fragment_transition_to_left_in = 0x7f040008;
    public static final int grow_fade_in_center = 0x7f04000f;
    public static final int grow_fade_in_from_bottom = 0x7f040010;
    public static final int rotate_animation = 0x7f040015;
    public static final int slide_from_bottom = 0x7f040016;
    public static final int slide_from_top = 0x7f040017;
    public static final int slide_to_bottom = 0x7f040018;
    public static final int slide_to_top = 0x7f040019;
}
