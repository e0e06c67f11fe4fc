package com.huawei.conference.utils;

import com.google.gson.Gson;

/**
 * JSON of the module's request bodies.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
