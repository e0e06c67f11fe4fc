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

    public static String decodeUrl(String url) {
        return url == null ? null : android.net.Uri.decode(url);
    }

    /**
     * The meeting link with its fragment marker kept: "#/" stands for "#".
     */
    public static String replaceUrl(String url) {
        return url.replace("#/", "#");
    }

    /**
     * The query of the link, without the "?".
     */
    public static String getUrlParams(String url) {
        String query = android.net.Uri.parse(url).getEncodedQuery();
        return query == null ? "" : query;
    }
}
