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
}
