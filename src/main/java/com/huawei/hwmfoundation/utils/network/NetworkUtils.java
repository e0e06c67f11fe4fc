package com.huawei.hwmfoundation.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

/**
 * What the system says of the current network.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        return NetworkType.NETWORK_UNKNOWN;
    }

    public static boolean isConnectivityAvailable(Context context) {
        return getNetworkType(context) != NetworkType.NETWORK_NO;
    }

    /**
     * The IPv4 address of the active network, or "" without one.
     */
    public static String getIpAddress(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties != null) {
            List<android.net.LinkAddress> addresses = properties.getLinkAddresses();
            for (android.net.LinkAddress address : addresses) {
                InetAddress inet = address.getAddress();
                if (inet instanceof Inet4Address && !inet.isLoopbackAddress()) {
                    return inet.getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * Whether an HTTP proxy is set for the process.
     */
    public static boolean checkProxy() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static boolean checkVPN(ConnectivityManager manager) {
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
