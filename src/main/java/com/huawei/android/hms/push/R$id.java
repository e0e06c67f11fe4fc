/*
 * Holds the single id int constant shared with the other packages.
 */
package com.huawei.android.hms.push;

public final class R$id {
  public static final int enable_service_text = 2131364793;
  
  private R$id() {}
}
