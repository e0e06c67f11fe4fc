/*
 * Maps each animation resource name used by the public-account module to an integer ID, so code
 * can pass the ID to Android's resource lookups instead of naming a file. The class holds only
 * public static final int fields and a private constructor, with no instance state and no methods
 * to call. Most IDs are given as literal initializers. Seven pubsub fields are blank finals that
 * the static initializer fills in when the class is first initialized.
 */
package com.huawei.works.publicaccount;

public final class R$anim {
   /**
    * A field with an inline literal is a compile-time constant, so any class that reads it copies
    * the number into its own code. Changing a value here has no effect on those callers until they
    * are rebuilt.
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
   public static final int design_bottom_sheet_slide_in = 2130772030;
   public static final int design_bottom_sheet_slide_out = 2130772031;
   public static final int design_snackbar_in = 2130772032;
   public static final int design_snackbar_out = 2130772033;
   public static final int fragment_fast_out_extra_slow_in = 2130772040;
   public static final int mtrl_bottom_sheet_slide_in = 2130772108;
   public static final int mtrl_bottom_sheet_slide_out = 2130772109;
   public static final int mtrl_card_lowers_interpolator = 2130772110;
   /**
    * Declared without a value, so Java requires the static block below to assign it exactly once.
    * Because it is not a compile-time constant, readers fetch it from this class at run time, and
    * it cannot be used as a switch case label.
    */
   public static final int pubsub_audio_loading;
   public static final int pubsub_bottom_menu_area_hide;
   public static final int pubsub_bottom_menu_area_show;
   /**
    * Within the pubsub group, IDs rise in declaration order. For example,
    * pubsub_bottom_menu_area_show gets 2130772140, and these two take 2130772141 and 2130772142.
    * The blank finals' IDs fill the slots in between.
    */
   public static final int pubsub_bottom_pop_menu_hide = 2130772141;
   public static final int pubsub_bottom_pop_menu_show = 2130772142;
   public static final int pubsub_hide_player_bottom = 2130772143;
   public static final int pubsub_image_scroll_in;
   public static final int pubsub_image_scroll_out;
   public static final int pubsub_popup_hide = 2130772146;
   public static final int pubsub_popup_show = 2130772147;
   public static final int pubsub_preview_loading = 2130772148;
   public static final int pubsub_show_player_bottom = 2130772149;
   public static final int pubsub_switch_activity_no_anim = 2130772150;
   public static final int pubsub_video_loading;
   public static final int pubsub_w3m_hotline_popwindow_hide = 2130772152;
   public static final int pubsub_w3m_hotline_popwindow_show = 2130772153;
   public static final int pubsub_welink_we_widget_loading;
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

   static {
      // The assignment order here differs from the declaration order, which is harmless because no
      // assignment reads another field. If any blank final is left unassigned or assigned twice,
      // the class does not compile.
      pubsub_bottom_menu_area_hide = 2130772139;
      pubsub_bottom_menu_area_show = 2130772140;
      pubsub_image_scroll_in = 2130772144;
      pubsub_image_scroll_out = 2130772145;
      pubsub_video_loading = 2130772151;
      pubsub_welink_we_widget_loading = 2130772154;
      pubsub_audio_loading = 2130772138;
   }

   /**
    * The private constructor blocks instantiation, so the class is used only through its static
    * fields.
    */
   private R$anim() {}
}
