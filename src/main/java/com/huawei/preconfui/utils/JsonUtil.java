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
        return GSON.fromJson(json, type);
    }
}
