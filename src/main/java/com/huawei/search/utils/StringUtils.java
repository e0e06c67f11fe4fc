package com.huawei.search.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text checks of the search.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The text cut to at most max characters. */
    public static String truncate(String s, int max) {
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    /** The JSON object the text holds, null when it holds none. */
    public static JSONObject toJsonObject(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
