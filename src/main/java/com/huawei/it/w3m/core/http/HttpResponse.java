package com.huawei.it.w3m.core.http;

/**
 * Status code and parsed body of a finished request.
 */
public class HttpResponse<T> {
    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }
}
