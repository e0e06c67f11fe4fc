/*
 * Maps each mipmap image name used by the app to a fixed int resource identifier, so code can pass
 * these constants to Android resource lookups instead of strings. The class holds only public
 * static final int fields and has no state or behavior. Because the values are compile-time
 * constants, Java copies them into every class that reads them, so changing one requires
 * recompiling those callers.
 */
package com.huawei.works.h5;

public final class R$mipmap {
  /**
   * Every value here shares the 0x7f0f high half and only the low half differs. The low halves are
   * not contiguous: this one is 0x7f0f005c and the next is 0x7f0f0395.
   */
  public static final int common_skin_app_logo = 0x7f0f005c;
  
  public static final int scankit_back_mirroring = 0x7f0f0395;
  
  public static final int scankit_ic_photo = 0x7f0f0396;
  
  public static final int welink_browser_audio_type = 0x7f0f039b;
  
  public static final int welink_browser_checknetwork = 0x7f0f039c;
  
  public static final int welink_browser_delete = 0x7f0f039d;
  
  public static final int welink_browser_delete_gray = 0x7f0f039e;
  
  public static final int welink_browser_dialog_loading_progress = 0x7f0f039f;
  
  public static final int welink_browser_document_type = 0x7f0f03a0;
  
  public static final int welink_browser_empty = 0x7f0f03a1;
  
  public static final int welink_browser_empty_no_network = 0x7f0f03a2;
  
  public static final int welink_browser_errorpicture = 0x7f0f03a3;
  
  public static final int welink_browser_picture_type = 0x7f0f03a4;
  
  public static final int welink_browser_refreshwebpage = 0x7f0f03a5;
  
  public static final int welink_browser_select_cancel = 0x7f0f03a6;
  
  public static final int welink_browser_select_ok = 0x7f0f03a7;
  
  public static final int welink_browser_switch_handle = 0x7f0f03a8;
  
  public static final int welink_browser_switchoff_bg = 0x7f0f03a9;
  
  public static final int welink_browser_switchon_bg = 0x7f0f03aa;
  
  public static final int welink_browser_video_type = 0x7f0f03ab;
  
  public static final int welink_browser_zip_type = 0x7f0f03ac;
  
  public static final int welink_camera_frame_avatar = 0x7f0f03ad;
  
  public static final int welink_camera_frame_id_card_back = 0x7f0f03ae;
  
  public static final int welink_camera_frame_id_card_front = 0x7f0f03af;
  
  public static final int welink_camera_frame_passport = 0x7f0f03b0;
  
  /**
   * The sequence skips here, from 0x7f0f03b0 to 0x7f0f03b8, so an identifier cannot be derived by
   * adding an offset to its neighbor.
   */
  public static final int welink_common_loading_failed = 0x7f0f03b8;
  
  public static final int welink_dialog_loading_progress = 0x7f0f03bb;
  
  public static final int welink_dialog_loading_progress_small = 0x7f0f03bc;
  
  public static final int welink_drawingwireless_we_nor = 0x7f0f03bd;
  
  public static final int welink_font_setting_thumb_bg = 0x7f0f03be;
  
  public static final int welink_image_ic_ok = 0x7f0f03ce;
  
  public static final int welink_image_ic_ok_pressed = 0x7f0f03cf;
  
  public static final int welink_image_picker_mask = 0x7f0f03d0;
  
  public static final int welink_nofication_small_icon = 0x7f0f03d2;
  
  public static final int welink_title_bar_bg = 0x7f0f03e0;
  
  public static final int welink_we_empty = 0x7f0f03e7;
  
  public static final int welink_we_empty_error_404 = 0x7f0f03e8;
  
  public static final int welink_we_empty_is_building = 0x7f0f03e9;
  
  public static final int welink_we_empty_is_no_right_on_mobile = 0x7f0f03ea;
  
  public static final int welink_we_empty_no_network = 0x7f0f03eb;
  
  public static final int welink_we_empty_no_right = 0x7f0f03ec;
  
  public static final int welink_we_empty_system_busy = 0x7f0f03ed;
  
  public static final int welink_widget_we_popupmenu_bg = 0x7f0f03ee;
  
  public static final int welink_widget_wheelview_date_scroll = 0x7f0f03ef;
  
  public static final int welink_widget_wheelview_date_scroll_center = 0x7f0f03f0;
  
  public static final int welink_widget_wheelview_date_scroll_left = 0x7f0f03f1;
  
  public static final int welink_widget_wheelview_date_scroll_right = 0x7f0f03f2;
  
  public static final int welink_widget_wheelview_date_wheel_center_new = 0x7f0f03f3;
  
  /**
   * This is the last and highest value, 0x7f0f03f4. Values rise in declaration order, which
   * matches the alphabetical order of the names.
   */
  public static final int welive_ic_loading_cicle = 0x7f0f03f4;
  
  /**
   * The constructor is private and empty, so no instance can be created and the class serves only
   * as a holder for the constants above.
   */
  private R$mipmap() {}
}
