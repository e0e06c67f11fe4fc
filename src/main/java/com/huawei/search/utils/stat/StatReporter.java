package com.huawei.search.utils.stat;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;

/**
 * The fetchers' name for the search statistics (StatUtils): how long a request took, how it ended, and its failures.
 */
public class StatReporter extends StatUtils {
    public static void reportDuration(String name, long startTime, long endTime) {
        reportCost(name, startTime, endTime);
    }

    public static void reportRequestTime(String name, long startTime, long endTime) {
        reportCost(name, startTime, endTime);
    }

    public static void reportRequestError(int code, String name, BaseException e) {
        reportError(code, name, e);
    }

    /** How a request that was answered ended: its address and status; null without a reply. */
    public static MethodErrorInfo getResponseParams(HttpResponse<String> response) {
        return response == null ? null : toErrorInfo(response.getResponse());
    }

    /** How a failed request ended: the error's code and message. */
    public static MethodErrorInfo getErrorParams(BaseException e) {
        MethodErrorInfo info = new MethodErrorInfo();
        info.url = "";
        info.code = String.valueOf(e.getErrorCode());
        info.detail = "";
        info.message = e.getMessage();
        return info;
    }
}
