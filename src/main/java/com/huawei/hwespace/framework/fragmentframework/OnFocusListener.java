package com.huawei.hwespace.framework.fragmentframework;

/**
 * A fragment told when its window gains or loses the focus.
 */
public interface OnFocusListener {
    default void onWindowFocusChanged(boolean hasFocus) {
    }
}
