package com.huawei.preconfui.utils;

import com.google.gson.Gson;

/**
 * JSON conversion of the module's models.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * The text escaped to stand inside a JSON string (without the quotes).
     */
    public static String encodeString(String text) {
        String quoted = GSON.toJson(text);
        return quoted.substring(1, quoted.length() - 1);
    }
}
