package com.huawei.works.videolive.common.api;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;

/**
 * The answer of a live server call, on the main thread: the response with what was read from it, or the failure.
 */
public interface LiveHttpCallback<T> {
    void onSuccess(RetrofitResponse<String> response, T result);

    void onFailure(BaseException error);
}
