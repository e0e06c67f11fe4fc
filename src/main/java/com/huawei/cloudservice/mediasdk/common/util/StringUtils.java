package com.huawei.cloudservice.mediasdk.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * String helpers: JSON for the native layer, blank checks, and hiding the front of ids in logs.
 */
public final class StringUtils {
    private static final Gson GSON = new Gson();

    private static final int VISIBLE_TAIL = 4;

    private StringUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Replaces all but the last four characters with '*'.
     */
    public static String anonymizeFrontString(String text) {
        if (TextUtils.isEmpty(text) || text.length() <= VISIBLE_TAIL) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length() - VISIBLE_TAIL; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - VISIBLE_TAIL)).toString();
    }
}
