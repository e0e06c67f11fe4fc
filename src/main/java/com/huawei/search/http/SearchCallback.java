package com.huawei.search.http;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;

/**
 * Result of a search request: the response with its parsed model, or the failure.
 */
public interface SearchCallback<R> {
    void onSuccess(HttpResponse<String> response, R result);

    void onFailure(BaseException e);
}
