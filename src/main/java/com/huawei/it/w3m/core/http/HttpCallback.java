package com.huawei.it.w3m.core.http;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * Result of an HttpCall: the response, or the failure that ended it.
 */
public interface HttpCallback<T> {
    void onResponse(HttpResponse<T> response);

    void onFailure(BaseException e);
}
