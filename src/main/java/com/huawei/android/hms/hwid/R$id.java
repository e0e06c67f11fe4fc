/*
 * Holds eleven id int constants: one equal to enable_service_text in the base, openid and push
 * R$id classes, and ten that their prefixes group into two button themes, five color policies and
 * three corner radii.
 */
package com.huawei.android.hms.hwid;

public final class R$id {
  public static final int enable_service_text = 2131364793;
  
  public static final int hwid_button_theme_full_title = 2131365484;
  
  public static final int hwid_button_theme_no_title = 2131365485;
  
  public static final int hwid_color_policy_black = 2131365486;
  
  public static final int hwid_color_policy_gray = 2131365487;
  
  public static final int hwid_color_policy_red = 2131365488;
  
  public static final int hwid_color_policy_white = 2131365489;
  
  public static final int hwid_color_policy_white_with_border = 2131365490;
  
  public static final int hwid_corner_radius_large = 2131365491;
  
  public static final int hwid_corner_radius_medium = 2131365492;
  
  public static final int hwid_corner_radius_small = 2131365493;
  
  private R$id() {}
}
