/*
 * Holds ten color int constants in a class that cannot be instantiated: three gray values equal to
 * those in the base, openid and push R$color classes, and seven for the auth button's fills,
 * border and text.
 */
package com.huawei.android.hms.hwid;

public final class R$color {
  public static final int emui_color_gray_1 = 2131100734;
  
  public static final int emui_color_gray_10 = 2131100735;
  
  public static final int emui_color_gray_7 = 2131100741;
  
  public static final int hwid_auth_button_color_black = 2131101058;
  
  public static final int hwid_auth_button_color_border = 2131101059;
  
  public static final int hwid_auth_button_color_gray = 2131101060;
  
  public static final int hwid_auth_button_color_red = 2131101061;
  
  public static final int hwid_auth_button_color_text_black = 2131101062;
  
  public static final int hwid_auth_button_color_text_white = 2131101063;
  
  public static final int hwid_auth_button_color_white = 2131101064;
  
  private R$color() {}
}
