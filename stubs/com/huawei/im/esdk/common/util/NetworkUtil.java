// Stand-in for the IM SDK's network check under its util package: whether the device has a connected network.
package com.huawei.im.esdk.common.util;

public class NetworkUtil {
    public static boolean isNetworkAvailable() {
        return com.huawei.im.esdk.common.network.NetworkUtil.isConnected();
    }
}
