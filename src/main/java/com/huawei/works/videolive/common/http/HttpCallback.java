package com.huawei.works.videolive.common.http;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;

/**
 * The answer of a LiveHttpManager call, on the main thread.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(RetrofitResponse<String> result, T data);

    public abstract void onFailure(BaseException e);
}
