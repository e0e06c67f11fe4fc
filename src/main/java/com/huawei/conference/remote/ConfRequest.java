package com.huawei.conference.remote;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;

/**
 * A request to the conference service: its listener is set with callback, and submit sends it in the
 * background; the listener hears the answer on the main thread.
 */
public class ConfRequest<T> {
    private final RetrofitCall<T> call;

    ConfRequest(RetrofitCall<T> call) {
        this.call = call;
    }

    public ConfRequest<T> callback(RetrofitResponseListener<T> listener) {
        call.setCallback(new HttpCallback<T>() {
            @Override
            public void onResponse(HttpResponse<T> response) {
                listener.onResponse(new RetrofitResponse<>(response.getResponse(), null));
            }

            @Override
            public void onFailure(BaseException exception) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public void submit() {
        call.start();
    }
}
