package com.huawei.it.w3m.core.http;

/**
 * A callback that takes the answer as a RetrofitResponse.
 */
public abstract class RetrofitCallback<T> implements HttpCallback<T> {
    @Override
    public void onResponse(HttpResponse<T> response) {
        onResponse(new RetrofitResponse<>(response.getResponse(), null));
    }

    public abstract void onResponse(RetrofitResponse<T> response);
}
