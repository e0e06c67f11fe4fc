package com.huawei.it.w3m.core.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * The device's network state.
 */
public class NetworkUtils {
    public static boolean isConnectivityAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable() {
        return isConnectivityAvailable();
    }
}
