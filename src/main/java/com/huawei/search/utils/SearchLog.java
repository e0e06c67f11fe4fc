package com.huawei.search.utils;

/**
 * Tagged log lines of the search pages.
 */
public class SearchLog {
    public static void logInfo(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LogUtils.error(tag, msg);
    }
}
