package com.huawei.works.contact.util;

/** Text clean-up of the values the server sends. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Null becomes "", and surrounding blanks go. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** As normalize, and the JSON null text "null" counts as empty. */
    public static String clean(String value) {
        String text = normalize(value);
        return "null".equalsIgnoreCase(text) ? "" : text;
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String sanitize(String value) {
        return StringUtil.clean(value);
    }

    /** An address without blanks, with http:// when it names no scheme. */
    public static String formatUrl(String url) {
        String text = StringUtil.clean(url);
        return text.isEmpty() || text.contains("://") ? text : "http://" + text;
    }
}
