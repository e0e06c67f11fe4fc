package com.huawei.it.w3m.core.http;

import retrofit2.Response;

/**
 * The outcome of a request made through RetrofitHelper: the response, or the exception that ended it.
 */
public class RetrofitResponse<T> {
    private final Response<T> response;
    private final Exception exception;

    public RetrofitResponse(Response<T> response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }

    public Response<T> getResponse() {
        return response;
    }

    public Exception getException() {
        return exception;
    }

    public T body() {
        return getResult();
    }

    public T getBody() {
        return body();
    }

    public T getResult() {
        return response == null ? null : response.body();
    }
}
