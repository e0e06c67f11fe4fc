package com.huawei.search.utils.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an exception the search caught, with the search's code for where it happened.
 */
public class ExceptionReporter {
    public static void report(int code, String message, Throwable e) {
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("message", message);
        params.put("error", String.valueOf(e));
        StatUtils.reportEvent("search_exception", "搜索异常", params);
    }
}
