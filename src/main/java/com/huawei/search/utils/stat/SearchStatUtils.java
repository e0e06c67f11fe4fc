package com.huawei.search.utils.stat;

import com.huawei.it.w3m.core.http.HttpResponse;

/**
 * The group search's name for the search statistics (StatUtils).
 */
public class SearchStatUtils extends StatUtils {
    /** How the request ended, as the query report carries it; null when it got no response. */
    public static MethodErrorInfo describeResponse(HttpResponse<String> response) {
        return response == null ? null : toErrorInfo(response.getResponse());
    }
}
