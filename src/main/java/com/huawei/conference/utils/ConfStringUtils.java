package com.huawei.conference.utils;

import android.text.TextUtils;

/**
 * Meeting ids and addresses as the module logs and reports them.
 */
public final class ConfStringUtils {
    private ConfStringUtils() {
    }

    /**
     * The meeting id for the log: all but its last four characters masked.
     */
    public static String formatConfId(String confId) {
        if (TextUtils.isEmpty(confId) || confId.length() <= 4) {
            return "****";
        }
        return "****" + confId.substring(confId.length() - 4);
    }

    /**
     * The device's address for a report: empty for none, an IPv6 address without its zone.
     */
    public static String formatIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        int zone = ip.indexOf('%');
        return zone < 0 ? ip : ip.substring(0, zone);
    }
}
