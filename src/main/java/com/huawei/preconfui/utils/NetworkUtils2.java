package com.huawei.preconfui.utils;

import android.content.Context;

/**
 * Whether a network is up.
 */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
