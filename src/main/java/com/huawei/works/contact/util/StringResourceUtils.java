package com.huawei.works.contact.util;

/** Formatted texts of the contacts module; the name is for the logs. */
public final class StringResourceUtils {
    private StringResourceUtils() {
    }

    public static String getFormattedString(String name, int id, Object... args) {
        return ResourceUtils.getString(id, args);
    }
}
