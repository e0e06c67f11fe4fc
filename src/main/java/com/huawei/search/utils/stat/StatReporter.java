package com.huawei.search.utils.stat;

/**
 * The fetchers' name for the search statistics (StatUtils): how long a request took, and its failures.
 */
public class StatReporter extends StatUtils {
    public static void reportDuration(String name, long startTime, long endTime) {
        reportCost(name, startTime, endTime);
    }
}
