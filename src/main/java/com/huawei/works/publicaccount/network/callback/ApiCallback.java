package com.huawei.works.publicaccount.network.callback;

/**
 * Result of a public-account request, on the main thread.
 */
public interface ApiCallback<T> {
    void onResponse(T result);

    void onError(Exception exception);
}
