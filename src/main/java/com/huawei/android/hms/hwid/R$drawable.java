/*
 * Holds six drawable int constants for the auth button, in normal, white and rounded variants; the
 * private constructor keeps the class from being instantiated.
 */
package com.huawei.android.hms.hwid;

public final class R$drawable {
  public static final int hwid_auth_button_background = 2131232110;
  
  public static final int hwid_auth_button_normal = 2131232111;
  
  public static final int hwid_auth_button_round_black = 2131232112;
  
  public static final int hwid_auth_button_round_normal = 2131232113;
  
  public static final int hwid_auth_button_round_white = 2131232114;
  
  public static final int hwid_auth_button_white = 2131232115;
  
  private R$drawable() {}
}
