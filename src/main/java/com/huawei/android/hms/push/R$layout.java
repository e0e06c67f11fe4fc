/*
 * Holds two layout int constants in a class that cannot be instantiated.
 */
package com.huawei.android.hms.push;

public final class R$layout {
  public static final int activity_endisable_service = 2131558430;
  
  public static final int hwpush_trans_activity = 2131559285;
  
  private R$layout() {}
}
