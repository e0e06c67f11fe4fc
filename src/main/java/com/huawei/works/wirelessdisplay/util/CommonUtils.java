package com.huawei.works.wirelessdisplay.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;
import com.huawei.works.wirelessdisplay.service.ManagerService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Network, PIN and page helpers of wireless display.
 */
public final class CommonUtils {
    private static final String[] PARAM_NAMES = {"pincode", "ip", "mac", "mirrorPincode", "mirrorIp", "mirrorMac"};
    private static int openPages;

    private CommonUtils() {
    }

    private static Context context() {
        return WelinkCoreApi.getContext().getApplicationContext();
    }

    /**
     * The query of a projection route: the non-empty values of the six connection extras, or "".
     */
    public static String buildUriParams(String... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < PARAM_NAMES.length && i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                builder.append(builder.length() == 0 ? '?' : '&').append(PARAM_NAMES[i]).append('=')
                        .append(Uri.encode(values[i]));
            }
        }
        return builder.toString();
    }

    /**
     * A PIN as it arrives in a route or intent: URL-decoded and without blanks.
     */
    public static String decodePin(String pin) {
        return pin == null ? null : Uri.decode(pin).replaceAll("\\s", "");
    }

    /**
     * A PIN typed or passed by people: without blanks and dashes, in upper case.
     */
    public static String normalizePinCode(String pin) {
        return pin == null ? null : pin.replaceAll("[\\s-]", "").toUpperCase(Locale.ENGLISH);
    }

    /**
     * The PIN as reported to the meeting plugin, so that the report does not carry it in clear.
     */
    public static String encodePinCode(String pin) {
        return Base64.encodeToString(pin.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * An eight-character code carries the whole hub address and is decoded on the phone; shorter
     * PINs are looked up on the auth server.
     */
    public static boolean isLocalPin(String pin) {
        return pin != null && pin.length() == 8;
    }

    public static boolean isInvalidPin(String pin) {
        return pin == null || !pin.matches("[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8}|[0-9]{6,10}");
    }

    /**
     * True when the typed PIN starts with a digit, so the letter keyboard is not offered.
     */
    public static boolean isLetterPlaceholder(String[] placeholders) {
        return placeholders.length > 0 && !TextUtils.isEmpty(placeholders[0]) && Character.isDigit(placeholders[0].charAt(0));
    }

    /**
     * True when the typed PIN starts with a letter, so the number keyboard is not offered.
     */
    public static boolean isNumberPlaceholder(String[] placeholders) {
        return placeholders.length > 0 && !TextUtils.isEmpty(placeholders[0]) && Character.isLetter(placeholders[0].charAt(0));
    }

    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /**
     * True while the meeting plugin shares the screen, which a projection would conflict with.
     */
    public static boolean isCasting() {
        try {
            return AidlServiceHelper.getInstance().getScreenStatus() != 0;
        } catch (RemoteException e) {
            return false;
        }
    }

    public static boolean isKeepMirrorOnCall() {
        return false;
    }

    public static boolean needsAudioPermission() {
        return true;
    }

    public static boolean shouldDisableKeyboard() {
        return false;
    }

    public static boolean shouldShiftBackButton() {
        return false;
    }

    /** A projection page was created. */
    public static void onPageCreate() {
        openPages++;
    }

    /** A projection page was destroyed while nothing casts; the last one stops ManagerService. */
    public static void onPageDestroy() {
        openPages = Math.max(0, openPages - 1);
        if (openPages == 0 && isServiceRunning(context(), ManagerService.class.getName())) {
            context().stopService(new android.content.Intent(context(), ManagerService.class));
        }
    }

    /** Tells the meeting plugin the current cast state. */
    public static void refreshCastState() {
        AidlServiceHelper.getInstance().sendState(0, ManagerService.getCastStatus());
    }

    public static boolean isServiceRunning(Context context, String className) {
        Object manager = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(manager instanceof ActivityManager)) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = ((ActivityManager) manager).getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceAlive(Context context, String className) {
        return isServiceRunning(context, className);
    }

    private static NetworkCapabilities capabilities(Context context) {
        Object manager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(manager instanceof ConnectivityManager)) {
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager) manager;
        return connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
    }

    private static boolean hasTransport(Context context, int transport) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(transport);
    }

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isEthernetConnected() {
        return hasTransport(context(), NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static boolean isCellularConnected() {
        return hasTransport(context(), NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private static WifiManager wifi(Context context) {
        Object manager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager instanceof WifiManager ? (WifiManager) manager : null;
    }

    /** The SSID of the current Wi-Fi without quotes, "" when there is none. */
    public static String getWifiSsid(Context context) {
        WifiManager manager = wifi(context);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    public static String getSsid(Context context) {
        return getWifiSsid(context);
    }

    public static String getCurrentWifi(Context context) {
        return getWifiSsid(context);
    }

    /** True while this phone serves a Wi-Fi hotspot. */
    public static boolean isApEnabled() {
        WifiManager manager = wifi(context());
        if (manager == null) {
            return false;
        }
        try {
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(manager);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    /** The phone's IPv4 address on its first non-loopback interface, "" when it has none. */
    public static String getIpAddress() {
        return ipOf(null);
    }

    /** The IPv4 address of the hotspot interface, "" when there is none. */
    public static String getApIpAddress() {
        return ipOf("ap");
    }

    private static String ipOf(String namePrefix) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback() || !nif.isUp() || (namePrefix != null && !nif.getName().startsWith(namePrefix))) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("CommonUtils", "ipOf: " + e.getMessage());
        }
        return "";
    }

    /** The phone's Wi-Fi MAC address as aa:bb:..., "" when it cannot be read. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0 || nif.isLoopback() || !nif.getName().startsWith("wlan")) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format(Locale.ENGLISH, "%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            Logger.error("CommonUtils", "getMacAddress: " + e.getMessage());
        }
        return "";
    }
}
