/*
 * Holds one int identifier for the raw resource named weaccess_cer.
 */
package com.huawei.works.h5;

public final class R$raw {
  public static final int weaccess_cer = 0x7f110058;
  
  private R$raw() {}
}
