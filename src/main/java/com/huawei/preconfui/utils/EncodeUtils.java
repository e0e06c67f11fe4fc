package com.huawei.preconfui.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of the values that travel in links, such as meeting passwords.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
