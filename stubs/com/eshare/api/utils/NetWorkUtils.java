// Stand-in for the EShare SDK's network helper: a one-line description of the current Wi-Fi.
package com.eshare.api.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetWorkUtils {
    private NetWorkUtils() {
    }

    public static String getWifiDetail(Context context) {
        Object manager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager instanceof WifiManager ? ((WifiManager) manager).getConnectionInfo() : null;
        return info == null ? "no wifi" : info.getSSID() + " rssi " + info.getRssi() + " speed " + info.getLinkSpeed();
    }
}
