package com.huawei.it.w3m.core.http;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * HTTP 应答：状态码、应答体，以及失败时的异常
 *
 * @param <T> 应答体类型
 */
public class HttpResponse<T> {
    private final int code;
    private final T body;
    private final BaseException exception;
    private retrofit2.Response<T> response;

    public HttpResponse(int code, T body, BaseException exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    HttpResponse(retrofit2.Response<T> response, BaseException exception) {
        this(response.code(), response.isSuccessful() ? response.body() : null, exception);
        this.response = response;
    }

    /** The retrofit response (status, headers), null when the request did not reach the server. */
    public retrofit2.Response<T> getResponse() {
        return response;
    }

    /** The HTTP response as received, null when the request did not reach the server. */
    public okhttp3.Response getRawResponse() {
        return response == null ? null : response.raw();
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public T body() {
        return getBody();
    }

    public T getBody() {
        return body;
    }

    public BaseException getError() {
        return getException();
    }

    public BaseException getException() {
        return exception;
    }
}
