/*
 * Holds six string int constants whose values are the same as the matching fields of the hwid,
 * openid and push R$string classes.
 */
package com.huawei.android.hms.base;

public final class R$string {
  public static final int hms_apk_not_installed_hints = 2131888048;
  
  public static final int hms_bindfaildlg_message = 2131888049;
  
  public static final int hms_bindfaildlg_title = 2131888050;
  
  public static final int hms_confirm = 2131888051;
  
  public static final int hms_is_spoof = 2131888052;
  
  public static final int hms_spoof_hints = 2131888054;
  
  private R$string() {}
}
