package com.huawei.preconfui.utils;

import android.net.Uri;

/**
 * The form of the values that travel as a link's parameters, such as meeting passwords: their URL
 * encoding, which the route's reader decodes.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String encode(String value) {
        return Uri.encode(value);
    }
}
