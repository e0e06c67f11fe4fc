/*
 * Holds three color int constants, equal to those in the base, hwid and push R$color classes.
 */
package com.huawei.android.hms.openid;

public final class R$color {
  public static final int emui_color_gray_1 = 2131100734;
  
  public static final int emui_color_gray_10 = 2131100735;
  
  public static final int emui_color_gray_7 = 2131100741;
  
  private R$color() {}
}
