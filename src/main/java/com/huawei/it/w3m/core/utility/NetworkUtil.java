package com.huawei.it.w3m.core.utility;

/**
 * Whether the device is online, and over which kind of network.
 */
public class NetworkUtil {
    /** 0 no network, 1 Wi-Fi or another unmetered network, 2 mobile data. */
    public static int getNetworkType() {
        android.content.Context context = com.huawei.welink.core.api.WelinkCoreApi.getInstance().getApplicationContext();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        return caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 1;
    }

    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnectivityAvailable();
    }

    /**
     * Whether the device is online.
     */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getNetworkCapabilities(manager.getActiveNetwork()) != null;
    }
}
