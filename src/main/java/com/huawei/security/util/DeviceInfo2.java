/*
 * Static device helpers: screen metrics captured at class load, a network availability check split
 * by Android version, and a throttle whose last accepted time is a static field, so every caller
 * in the process shares one window.
 */
package com.huawei.security.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.huawei.welink.core.api.log.WelinkLogger;

public final class DeviceInfo2 {
    static final String[] SPECIAL_BRANDS = {"LGE"};
    static final String[] SPECIAL_MODELS = {"SM-G5308W"};
    static final float density;
    static final int screenWidth;
    static final int screenHeight;
    private static long lastCallTime = 0;
    private static boolean throttled = false;

    static {
        // System-wide Resources and final fields mean these metrics are read once at class load
        // and never refreshed.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {

                WelinkLogger.getInstance().e("DeviceManager", "[isConnectedAvailableNetword] networkInfo is null");

                return false;
            }
            return networkInfo.isAvailable();
        } else {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                WelinkLogger.getInstance().e("DeviceManager", "[isConnectedAvailableNetword] network is null");

                return false;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null) {
                WelinkLogger.getInstance().e("DeviceManager", "[isConnectedAvailableNetword] networkCapabilities is null");

                return false;
            }
            // Both INTERNET and VALIDATED are required, so a connected network that has not passed
            // the system's connectivity validation counts as unavailable.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
    }

    public static boolean isThrottled(int milliseconds) {
        long currentTime = System.currentTimeMillis();
        // Throttled calls return without updating lastCallTime, so the window runs from the last
        // accepted call; e.g. with 300 ms, calls at 0, 200 and 350 ms give false, true, false.
        if (currentTime > lastCallTime && currentTime - lastCallTime < milliseconds) {
            return true;
        }
        lastCallTime = currentTime;
        return false;
    }

    public static boolean isRapidRepeat() {
        return isThrottled(300);
    }

    public static boolean isLongScreen() {
        // E.g. 1080x2340 is long because 2340 exceeds 1080 * 1.8 = 1944, while 1080x1920 is not.
        return screenHeight > screenWidth * 1.8;
    }
}
