package com.huawei.cloudservice.mediaserviceui.utils;

import android.net.Uri;

/**
 * Values carried in route URIs (encoded and decoded), and values for the log.
 */
public final class ParamUtils {
    private ParamUtils() {
    }

    public static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    public static String decode(String value) {
        return value == null ? null : Uri.decode(value);
    }

    public static String toLogString(Object value) {
        return String.valueOf(value);
    }
}
