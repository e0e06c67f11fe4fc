/*
 * Pairs an attribute array with index constants, so
 * HuaweiIdAuthButton[HuaweiIdAuthButton_hwid_color_policy] yields 2130969403, the value of
 * R$attr.hwid_color_policy.
 */
package com.huawei.android.hms.hwid;

public final class R$styleable {
  public static final int[] HuaweiIdAuthButton = new int[] { 2130969402, 2130969403, 2130969404 };
  
  public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
  
  public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
  
  public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
  
  private R$styleable() {}
}
