/*
 * Maps integer resource names to integer IDs, covering animation durations, line and character
 * limits, and the emotion panel's columns and lines. Each field holds a resource ID, not the
 * duration or count itself, which has to be read through the framework's resource lookup. Only the
 * two pubsub fields are set in the static initializer.
 */
package com.huawei.works.publicaccount;

public final class R$integer {
   public static final int abc_config_activityDefaultDur = 2131427328;
   public static final int abc_config_activityShortDur = 2131427329;
   public static final int app_bar_elevation_anim_duration = 2131427330;
   public static final int bottom_sheet_slide_duration = 2131427331;
   public static final int cancel_button_image_alpha = 2131427332;
   public static final int config_tooltipAnimTime = 2131427333;
   public static final int design_snackbar_text_max_lines = 2131427334;
   public static final int design_tab_indicator_anim_duration_ms = 2131427335;
   public static final int exo_media_button_opacity_percentage_disabled = 2131427337;
   public static final int exo_media_button_opacity_percentage_enabled = 2131427338;
   public static final int hide_password_duration = 2131427339;
   public static final int mtrl_badge_max_character_count = 2131427416;
   public static final int mtrl_btn_anim_delay_ms = 2131427417;
   public static final int mtrl_btn_anim_duration_ms = 2131427418;
   public static final int mtrl_calendar_header_orientation = 2131427419;
   public static final int mtrl_calendar_selection_text_lines = 2131427420;
   public static final int mtrl_calendar_year_selector_span = 2131427421;
   public static final int mtrl_card_anim_delay_ms = 2131427422;
   public static final int mtrl_card_anim_duration_ms = 2131427423;
   public static final int mtrl_chip_anim_duration = 2131427424;
   public static final int mtrl_tab_indicator_anim_duration_ms = 2131427425;
   /**
    * This is a blank final assigned in the static block below: 2131427429 for columns and
    * 2131427430 for lines. As a result it is read from this class at run time instead of being
    * inlined into callers.
    */
   public static final int pubsub_emotion_columns;
   public static final int pubsub_emotion_lines;
   public static final int show_password_duration = 2131427433;
   public static final int status_bar_notification_info_maxnum = 2131427434;

   static {
      pubsub_emotion_columns = 2131427429;
      pubsub_emotion_lines = 2131427430;
   }

   /**
    * The private constructor prevents instances, since only the static IDs are meant to be used.
    */
   private R$integer() {}
}
