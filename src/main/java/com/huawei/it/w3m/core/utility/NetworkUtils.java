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

    /**
     * The kind of the active network: "wifi", "mobile", "ethernet", "other", or "none".
     */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    public static boolean isNetworkAvailable() {
        return isConnectivityAvailable();
    }
}
