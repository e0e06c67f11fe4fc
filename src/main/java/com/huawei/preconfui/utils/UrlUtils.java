package com.huawei.preconfui.utils;

/**
 * Checks and conversions of the strings that links and ids are made of.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
