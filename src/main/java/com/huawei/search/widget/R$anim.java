/*
 * Holds a fixed table of named int constants, one per animation entry, for other code to look up
 * by name; nothing is computed and no instance can be made. Every value is distinct, and values
 * rise in declaration order but not in one unbroken run.
 */
package com.huawei.search.widget;

/**
 * Being final, the class cannot be subclassed, so the set of constants cannot be extended or
 * shadowed through inheritance.
 */
public final class R$anim {
    /**
     * Because each field is a static final int with a constant initializer, Java compilers copy
     * the value into every class that reads it, so changing a value here means recompiling those
     * callers too.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The values jump here from 2130771979 to 2130771993, a step of 14, so code must not assume
     * that neighbouring names have neighbouring values.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771993;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771994;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771995;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771996;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771997;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771998;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771999;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772000;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772001;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772002;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772003;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772004;
    /**
     * The sequence skips ahead again here, and later between the pairs, yet it keeps rising and
     * has no repeats.
     */
    public static final int search_anim_bottom_in = 2130772157;
    public static final int search_anim_top_out = 2130772158;
    public static final int welink_image_dialog_enter = 2130772163;
    public static final int welink_image_dialog_exit = 2130772164;
    public static final int welink_image_fade_in = 2130772165;
    public static final int welink_image_fade_out = 2130772166;
    public static final int welink_tsnackbar_top_in = 2130772169;
    public static final int welink_tsnackbar_top_out = 2130772170;
    public static final int welink_we_loading_anim_left_point = 2130772172;
    public static final int welink_we_loading_anim_middle_point = 2130772173;
    public static final int welink_we_loading_anim_right_point = 2130772174;
    public static final int welink_we_widget_loading = 2130772175;
    public static final int welink_widget_dialog_spiner_processing = 2130772176;
    public static final int welink_widget_popup_in = 2130772177;
    public static final int welink_widget_popup_out = 2130772178;

    /**
     * The private constructor blocks instantiation, since the class serves only its static fields.
     */
    private R$anim() {
    }
}
