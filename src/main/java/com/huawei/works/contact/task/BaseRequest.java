package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.works.contact.util.LogUtil3;

/**
 * A request to the contacts server: buildRequest makes the HTTP request, parseResult turns the
 * reply body (T) into the result (R). execute runs both on the calling thread and returns null,
 * logging errorCode and errorMessage, when the request fails.
 */
public class BaseRequest<T, R> {
    protected String errorCode;
    protected String errorMessage;

    protected HttpRequest<T> buildRequest() {
        return null;
    }

    protected R parseResult(T result) {
        return null;
    }

    public R execute() {
        HttpRequest<T> request = buildRequest();
        if (request == null) {
            return null;
        }
        HttpResponse<T> response = request.execute();
        if (response.getException() != null || response.getBody() == null) {
            LogUtil3.error("request failed " + errorCode + " " + errorMessage + " code " + response.getCode());
            return null;
        }
        return parseResult(response.getBody());
    }
}
