package com.huawei.it.hwbox.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Whether the device is online.
 */
public class HWBoxNetworkUtils {
    public HWBoxNetworkUtils() {
    }

    public HWBoxNetworkUtils(Context context) {
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) WelinkCoreApi.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
