package com.huawei.search.utils.stat;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * The fetchers' name for the search statistics (StatUtils): how long a request took, and its failures.
 */
public class StatReporter extends StatUtils {
    public static void reportDuration(String name, long startTime, long endTime) {
        reportCost(name, startTime, endTime);
    }

    public static void reportRequestError(int code, String name, BaseException e) {
        reportError(code, name, e);
    }
}
