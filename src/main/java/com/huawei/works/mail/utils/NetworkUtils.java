package com.huawei.works.mail.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public final class NetworkUtils {
    /**
     * 已连接
     */
    public static final int CONNECTED = 1;

    /**
     * 没有网络
     */
    public static final int NO_NETWORK = 8192;

    private NetworkUtils() {
    }

    public static int getNetworkState(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? CONNECTED : NO_NETWORK;
    }
}
