package com.huawei.preconfui.api;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.preconfui.model.BaseResponse;

/**
 * Callback of the meeting gateway: a body whose BaseResponse code is neither 0 nor 200 counts as
 * a failure with that code and message. onFail is the older name of onFailure.
 */
public abstract class ApiCallback<T> implements HttpCallback<T> {
    @Override
    public void onResponse(HttpResponse<T> response) {
        T body = response == null ? null : response.getBody();
        if (body instanceof BaseResponse) {
            BaseResponse<?> res = (BaseResponse<?>) body;
            if (res.getCode() != 0 && res.getCode() != 200) {
                onFailure(res.getCode(), res.getMessage());
                return;
            }
        }
        onSuccess(body);
    }

    @Override
    public void onFailure(BaseException e) {
        onFailure(e.getErrorCode(), e.getMessage());
    }

    protected abstract void onSuccess(T body);

    protected void onFailure(int code, String msg) {
        onFail(code, msg);
    }

    protected void onFail(int code, String msg) {
    }
}
