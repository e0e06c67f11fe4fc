// Stand-in for the IM SDK's network check: whether the device has a connected network.
package com.huawei.im.esdk.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.it.w3m.core.system.AppContextHolder;

public class NetworkUtil {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
