package com.huawei.it.w3m.core;

/**
 * The core's images, kept under the app's resource ids.
 */
public final class R$mipmap {
    public static final int welink_nofication_small_icon = huawei.w3.R.mipmap.welink_nofication_small_icon;

    private R$mipmap() {
    }
}
