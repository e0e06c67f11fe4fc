package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.works.contact.util.LogUtil3;

/**
 * A request to the contacts server: buildRequest makes the HTTP request, parseResult turns the
 * reply body (T) into the result (R). execute runs both on the calling thread and returns null,
 * logging errorCode and errorMessage, when the request fails; executeOrThrow throws instead.
 */
public class BaseRequest<T, R> {
    protected String errorCode;
    protected String errorMessage;
    /** The request last built, for the logs. */
    protected HttpRequest<T> currentRequest;

    protected HttpRequest<T> buildRequest() {
        return null;
    }

    protected R parseResult(T result) {
        return null;
    }

    public R execute() {
        try {
            return executeOrThrow();
        } catch (BaseException e) {
            return null;
        }
    }

    public R executeSync() {
        return execute();
    }

    public R executeOrThrow() throws BaseException {
        HttpRequest<T> request = buildRequest();
        currentRequest = request;
        if (request == null) {
            throw new BaseException(-1, errorMessage);
        }
        HttpResponse<T> response = request.execute();
        if (response.getException() != null || response.getBody() == null) {
            String reason = response.getException() == null ? "" : response.getException().getMessage();
            onEventError(errorMessage, response.getCode(), reason);
            throw new BaseException(response.getCode(), errorMessage);
        }
        return parseResult(response.getBody());
    }

    /** Called when the request fails; returns whether the failure was handled. */
    protected boolean onEventError(Object message, int code, String resMessage) {
        return handleEventError(message, code, resMessage);
    }

    protected boolean onPersonInfoEventError(String message, int code, String resMessage) {
        return handleEventError(message, code, resMessage);
    }

    protected boolean handleEventError(Object message, int code, String resMessage) {
        LogUtil3.error("request failed " + errorCode + " " + message + " code " + code + " " + resMessage);
        return false;
    }
}
