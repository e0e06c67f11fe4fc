package com.huawei.works.wirelessdisplay.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON of the extras reported over AIDL and of the auth server's answers.
 */
public final class ExtraUtils {
    private static final Gson GSON = new Gson();

    private ExtraUtils() {
    }

    /** The object as JSON, "" when it cannot be written. */
    public static String toJson(Object object) {
        try {
            return object == null ? "" : GSON.toJson(object);
        } catch (RuntimeException e) {
            Logger.error("ExtraUtils", "toJson: " + e.getMessage());
            return "";
        }
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /** The object the JSON describes, null when it is empty or not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return json == null ? null : GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.error("ExtraUtils", "fromJson: " + e.getMessage());
            return null;
        }
    }
}
