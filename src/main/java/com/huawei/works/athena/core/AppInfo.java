package com.huawei.works.athena.core;

/**
 * Facts about the assistant module.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The name of the assistant's preferences.
     */
    public static String getSpName() {
        return "athena";
    }
}
