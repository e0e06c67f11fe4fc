/*
 * Maps animation resource names to the integer IDs that Android calls such as
 * AnimationUtils.loadAnimation take, so code can name an animation with a compile-time constant
 * instead of a literal number. Every field here shares the prefix 0x7f01, and callers only read
 * the static fields, since the class cannot be instantiated from outside.
 */
package com.huawei.welink.calendar;

/**
 * Final with only static final int fields, so the class holds data only and cannot be subclassed
 * to add or override IDs.
 */
public final class R$anim {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the package byte, 0x01
     * the type byte shared by every field in this class, and the last four hex digits the entry
     * index, here 0x0000.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Entry indices are not contiguous: abc_tooltip_exit above ends at 0x000b and this field jumps
     * to 0x0019, so an ID must never be worked out by adding an offset to a neighbour; always use
     * the named constant.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001c;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001d;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001f;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010020;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010022;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010023;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010024;
    /**
     * Because these are static final int constants, the Java compiler copies their values into
     * every class that references them, so changing a value here without recompiling each caller
     * leaves those callers holding the old ID.
     */
    public static final int calendar_bottom_in = 0x7f010025;
    public static final int calendar_bottom_out = 0x7f010026;
    public static final int calendar_fade_in = 0x7f010027;
    public static final int calendar_fade_out = 0x7f010028;
    public static final int calendar_in = 0x7f010029;
    public static final int calendar_in_from_left = 0x7f01002a;
    public static final int calendar_in_from_right = 0x7f01002b;
    public static final int calendar_out = 0x7f01002c;
    public static final int calendar_rotate_circle_indeterminate = 0x7f01002d;
    public static final int design_bottom_sheet_slide_in = 0x7f01003e;
    public static final int design_bottom_sheet_slide_out = 0x7f01003f;
    public static final int design_snackbar_in = 0x7f010040;
    public static final int design_snackbar_out = 0x7f010041;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010048;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01008c;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01008d;
    public static final int mtrl_card_lowers_interpolator = 0x7f01008e;
    /**
     * Another gap: mtrl_card_lowers_interpolator is at entry 0x008e and this one at 0x00c3, a jump
     * of 0x35 whose skipped indices match no field in this class.
     */
    public static final int welink_image_dialog_enter = 0x7f0100c3;
    public static final int welink_image_dialog_exit = 0x7f0100c4;
    public static final int welink_image_fade_in = 0x7f0100c5;
    public static final int welink_image_fade_out = 0x7f0100c6;
    public static final int welink_tsnackbar_top_in = 0x7f0100c9;
    public static final int welink_tsnackbar_top_out = 0x7f0100ca;
    public static final int welink_we_loading_anim_left_point = 0x7f0100cc;
    public static final int welink_we_loading_anim_middle_point = 0x7f0100cd;
    public static final int welink_we_loading_anim_right_point = 0x7f0100ce;
    public static final int welink_we_widget_loading = 0x7f0100cf;
    public static final int welink_widget_dialog_spiner_processing = 0x7f0100d0;
    public static final int welink_widget_popup_in = 0x7f0100d1;
    public static final int welink_widget_popup_out = 0x7f0100d2;

    /**
     * Private so no instance can be created outside the class; together with final, the class
     * serves only as a holder for the constants above.
     */
    private R$anim() {
    }
}
