package com.huawei.works.publicaccount.network.response;

/**
 * The reply of a public-account request: its data, or the error it failed with.
 */
public class PubsubResult<T> {
    public T data;
    public Exception error;

    public PubsubResult(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Exception getException() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
