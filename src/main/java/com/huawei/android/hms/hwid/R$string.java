/*
 * Holds seven string int constants: the six shared at equal values with the base, openid and push
 * R$string classes, plus the login button text.
 */
package com.huawei.android.hms.hwid;

public final class R$string {
  public static final int hms_apk_not_installed_hints = 2131888048;
  
  public static final int hms_bindfaildlg_message = 2131888049;
  
  public static final int hms_bindfaildlg_title = 2131888050;
  
  public static final int hms_confirm = 2131888051;
  
  public static final int hms_is_spoof = 2131888052;
  
  public static final int hms_spoof_hints = 2131888054;
  
  public static final int hwid_huawei_login_button_text = 2131888061;
  
  private R$string() {}
}
