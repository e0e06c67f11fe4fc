/*
 * Callback pair for an HTTP request: the response with a parsed value, or the failure.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;

/**
 * http请求返回回调
 */
public interface RequestCallback<T, R> {
    void onSuccess(RetrofitResponse<T> response, R t);

    void onFailure(BaseException e);
}
