package com.huawei.works.videolive.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * The device's network as the live pages see it.
 */
public class NetworkUtil {
    private static NetworkInfo active() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static boolean isNoNetwork() {
        return !isNetworkAvailable();
    }

    public static boolean isNetworkUnavailable() {
        return !isNetworkAvailable();
    }

    public static boolean isDisconnected() {
        return !isNetworkAvailable();
    }

    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isMobileNetwork() {
        NetworkInfo info = active();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
