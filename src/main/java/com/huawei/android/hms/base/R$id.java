/*
 * Holds one id int constant in a class no one can instantiate.
 */
package com.huawei.android.hms.base;

public final class R$id {
  public static final int enable_service_text = 2131364793;
  
  private R$id() {}
}
