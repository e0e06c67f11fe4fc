package com.huawei.conference.utils;

/**
 * Masks ids and addresses before they are logged or reported.
 */
public final class StringMaskUtil {
    private StringMaskUtil() {
    }

    /** The IPv4 address with its middle two parts hidden (10.*.*.7); other text with all but its ends hidden. */
    public static String maskIp(String ip) {
        if (ip == null) {
            return "";
        }
        String[] parts = ip.split("\\.");
        if (parts.length == 4) {
            return parts[0] + ".*.*." + parts[3];
        }
        return maskId(ip);
    }

    /** The id with all but its first and last two characters hidden. */
    public static String maskId(String id) {
        if (id == null || id.length() <= 4) {
            return "****";
        }
        return id.substring(0, 2) + "****" + id.substring(id.length() - 2);
    }
}
