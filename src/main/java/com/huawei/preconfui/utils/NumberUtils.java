package com.huawei.preconfui.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL encoding of the bodies that other parts pass to the module's methods and get back.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static String decode(String value, String charset) {
        try {
            return value == null ? null : URLDecoder.decode(value, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A phone number without its spaces and dashes; null stays null.
     */
    public static String formatNumber(String number) {
        return number == null ? null : number.replaceAll("[\\s-]", "");
    }

    public static String encodeUrl(String value) {
        return encode(value);
    }

    public static String decodeUrl(String value) {
        return decode(value, "UTF-8");
    }

    public static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
