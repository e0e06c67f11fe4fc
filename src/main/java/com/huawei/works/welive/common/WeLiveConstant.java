package com.huawei.works.welive.common;

/**
 * Constants of WeLive.
 */
public final class WeLiveConstant {
    /** Held by the app itself: only it can send the notification's play and close broadcasts. */
    public static final String WELIVE_BROADCAST_PERMISSION = "huawei.w3.permission.WELIVE_BROADCAST";

    private WeLiveConstant() {
    }
}
