/*
 * Holds integer identifiers for mipmap image resources, one public static final int per image.
 * Code can then refer to logos, about-page icons, empty-state pictures and widget backgrounds by
 * field name rather than by raw number. The class carries only constants, and callers read the
 * fields directly without creating an instance.
 */
package com.huawei.it.w3m.me;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for the identifiers below.
 */
public final class R$mipmap
{
  /**
   * These are static final int fields with literal values, so Java inlines them into every class
   * that reads them at compile time; changing a value here reaches those callers only after they
   * are recompiled.
   */
  public static final int common_skin_app_logo = 2131689564;
  public static final int me_about_bottom_50 = 2131690314;
  public static final int me_about_head_bg = 2131690315;
  public static final int me_about_icon1 = 2131690316;
  public static final int me_about_icon2 = 2131690317;
  public static final int me_about_icon3 = 2131690318;
  public static final int me_about_icon4 = 2131690319;
  public static final int me_about_icon5 = 2131690320;
  public static final int me_about_icon6 = 2131690321;
  public static final int me_about_icon7 = 2131690322;
  public static final int me_about_icon8 = 2131690323;
  public static final int me_bg_clear_cache_circle_external = 2131690324;
  public static final int me_bg_clear_cache_circle_inner = 2131690325;
  public static final int me_card_wallet_circle = 2131690326;
  public static final int me_feedback_addimg = 2131690327;
  public static final int me_feedback_delete = 2131690328;
  public static final int me_icon_clear_cache_loading_cloud = 2131690329;
  public static final int me_icon_clear_cache_ok = 2131690330;
  public static final int me_logo_hua_wei = 2131690331;
  public static final int me_saomiao_bar = 2131690332;
  public static final int me_sigh = 2131690333;
  /**
   * Values rise in declaration order but are not contiguous: me_sigh above is 2131690333, while
   * this field is 2131690389.
   */
  public static final int scankit_back_mirroring = 2131690389;
  public static final int scankit_ic_photo = 2131690390;
  /**
   * All values in the class are distinct, so each identifier maps back to exactly one field name
   * here.
   */
  public static final int welink_camera_frame_avatar = 2131690413;
  public static final int welink_camera_frame_id_card_back = 2131690414;
  public static final int welink_camera_frame_id_card_front = 2131690415;
  public static final int welink_camera_frame_passport = 2131690416;
  public static final int welink_common_loading_failed = 2131690424;
  public static final int welink_dialog_loading_progress = 2131690427;
  public static final int welink_dialog_loading_progress_small = 2131690428;
  public static final int welink_drawingwireless_we_nor = 2131690429;
  public static final int welink_font_setting_thumb_bg = 2131690430;
  public static final int welink_image_ic_ok = 2131690446;
  public static final int welink_image_ic_ok_pressed = 2131690447;
  public static final int welink_image_picker_mask = 2131690448;
  public static final int welink_nofication_small_icon = 2131690450;
  public static final int welink_title_bar_bg = 2131690464;
  public static final int welink_we_empty = 2131690471;
  public static final int welink_we_empty_error_404 = 2131690472;
  public static final int welink_we_empty_is_building = 2131690473;
  public static final int welink_we_empty_is_no_right_on_mobile = 2131690474;
  public static final int welink_we_empty_no_network = 2131690475;
  public static final int welink_we_empty_no_right = 2131690476;
  public static final int welink_we_empty_system_busy = 2131690477;
  public static final int welink_widget_we_popupmenu_bg = 2131690478;
  public static final int welink_widget_wheelview_date_scroll = 2131690479;
  public static final int welink_widget_wheelview_date_scroll_center = 2131690480;
  public static final int welink_widget_wheelview_date_scroll_left = 2131690481;
  public static final int welink_widget_wheelview_date_scroll_right = 2131690482;
  public static final int welink_widget_wheelview_date_wheel_center_new = 2131690483;

  /**
   * This is the only constructor, and it is private, so no instance can be created from outside
   * the class.
   */
  private R$mipmap() {}
}
