package com.huawei.it.w3m.core.http;

/**
 * The outcome of an HttpRequest: the HTTP status and body, or the exception that ended it.
 */
public class HttpResponse<T> {
    private final int code;
    private final T body;
    private final Exception exception;

    public HttpResponse(int code, T body, Exception exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null && code >= 200 && code < 300;
    }
}
