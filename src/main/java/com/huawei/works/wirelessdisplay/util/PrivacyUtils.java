package com.huawei.works.wirelessdisplay.util;

/**
 * Masks PINs, addresses and server answers before they are logged.
 */
public final class PrivacyUtils {
    private PrivacyUtils() {
    }

    /** Keeps the first and last two characters of a value longer than four, stars the rest. */
    public static String mask(String value) {
        if (value == null || value.length() <= 4) {
            return "****";
        }
        StringBuilder builder = new StringBuilder(value.substring(0, 2));
        for (int i = 2; i < value.length() - 2; i++) {
            builder.append('*');
        }
        return builder.append(value.substring(value.length() - 2)).toString();
    }
}
