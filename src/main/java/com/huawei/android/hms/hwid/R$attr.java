/*
 * Holds three attribute ints, the same values listed in R$styleable.HuaweiIdAuthButton.
 */
package com.huawei.android.hms.hwid;

public final class R$attr {
  public static final int hwid_button_theme = 2130969402;
  
  public static final int hwid_color_policy = 2130969403;
  
  public static final int hwid_corner_radius = 2130969404;
  
  private R$attr() {}
}
