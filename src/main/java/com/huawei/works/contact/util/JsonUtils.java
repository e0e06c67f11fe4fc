package com.huawei.works.contact.util;

import com.google.gson.Gson;

/**
 * JSON of the module's arguments and entities (gson).
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The object the JSON describes; null for empty text. */
    public static <T> T fromJson(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }
}
