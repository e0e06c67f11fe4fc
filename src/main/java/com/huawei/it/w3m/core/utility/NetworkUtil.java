package com.huawei.it.w3m.core.utility;

/**
 * Whether the device is online. Under the app's host the network is always there.
 */
public class NetworkUtil {
    public static boolean isNetworkConnected() {
        return true;
    }
}
