package com.huawei.works.wirelessdisplay.util;

import java.util.Locale;

/**
 * Hub addresses carried in PINs. A six-character hex PIN or a digit PIN holds the last three
 * bytes of the hub's IPv4 address (the first comes from the phone's own network); an
 * eight-character hex code holds all four.
 */
public final class IpCodec {
    private IpCodec() {
    }

    /** "b.c.d" from a decimal PIN, "" when it is not a number of at most three bytes. */
    public static String decodeDigitPin(String pin) {
        try {
            long value = Long.parseLong(pin);
            if (value < 0 || value > 0xFFFFFFL) {
                return "";
            }
            return String.format(Locale.ENGLISH, "%d.%d.%d", value >> 16 & 255, value >> 8 & 255, value & 255);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "b.c.d" from six hex characters, "" otherwise. */
    public static String decodeHexPin(String pin) {
        return pin != null && pin.length() == 6 ? bytes(pin) : "";
    }

    /** "a.b.c.d" from eight hex characters, "" otherwise. */
    public static String decodeCode(String code) {
        return code != null && code.length() == 8 ? bytes(code) : "";
    }

    private static String bytes(String hex) {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < hex.length(); i += 2) {
                builder.append(builder.length() == 0 ? "" : ".").append(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return builder.toString();
    }
}
