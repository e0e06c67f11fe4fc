/*
 * Holds nine string int constants: the six shared with base, hwid and openid, push_cat_head and
 * push_cat_body as in openid, and hms_push_channel, which only this class declares.
 */
package com.huawei.android.hms.push;

public final class R$string {
  public static final int hms_apk_not_installed_hints = 2131888048;
  
  public static final int hms_bindfaildlg_message = 2131888049;
  
  public static final int hms_bindfaildlg_title = 2131888050;
  
  public static final int hms_confirm = 2131888051;
  
  public static final int hms_is_spoof = 2131888052;
  
  public static final int hms_push_channel = 2131888053;
  
  public static final int hms_spoof_hints = 2131888054;
  
  public static final int push_cat_body = 2131897429;
  
  public static final int push_cat_head = 2131897430;
  
  private R$string() {}
}
