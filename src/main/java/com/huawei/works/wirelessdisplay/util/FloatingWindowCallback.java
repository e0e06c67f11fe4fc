package com.huawei.works.wirelessdisplay.util;

/**
 * Outcome of asking the user for the overlay permission.
 */
public interface FloatingWindowCallback {
    void onFail();

    void onSuccess();
}
