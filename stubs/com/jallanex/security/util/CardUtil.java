package com.jallanex.security.util;

import java.util.Locale;

/**
 * Stands in for the secure TF card SDK's hex helpers of its commands.
 */
public final class CardUtil {
    private CardUtil() {
    }

    /**
     * @return the value as two hex digits (a byte of a command)
     */
    public static String toHex(int value) {
        return String.format(Locale.ROOT, "%02x", value & 0xFF);
    }

    /**
     * @return the hex text's value, or fallback when it is not hex
     */
    public static int parseHex(String hex, int fallback) {
        try {
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
