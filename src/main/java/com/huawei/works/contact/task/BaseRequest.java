package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.works.contact.util.LogUtil;

import android.os.Handler;
import android.os.Looper;

/**
 * A request to the contacts server: buildRequest makes the HTTP request, parseResult turns the
 * reply body (T) into the result (R). execute runs both on the calling thread and returns null,
 * logging errorCode and errorMessage, when the request fails; executeOrThrow throws instead. With a
 * callback set, execute runs the request on a worker thread and hands the outcome to the callback on
 * the main thread.
 */
public class BaseRequest<T, R> {
    protected String errorCode;
    protected String errorMessage;
    /** The request last built, for the logs. */
    protected HttpRequest<T> currentRequest;
    private RequestCallback<T, R> callback;
    private boolean showProgress = true;
    private HttpResponse<T> lastResponse;

    public BaseRequest<T, R> setCallback(RequestCallback<T, R> callback) {
        this.callback = callback;
        return this;
    }

    /** Whether the screen shows its loading indicator while the request runs. */
    public BaseRequest<T, R> setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    protected HttpRequest<T> buildRequest() {
        return null;
    }

    protected R parseResult(T result) {
        return null;
    }

    public R execute() {
        if (callback != null) {
            RequestCallback<T, R> target = callback;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    R result = executeOrThrow();
                    main.post(() -> target.onSuccess(new RetrofitResponse<>(lastResponse.getResponse(), null), result));
                } catch (BaseException e) {
                    main.post(() -> target.onFailure(e));
                }
            }, "BaseRequest").start();
            return null;
        }
        try {
            return executeOrThrow();
        } catch (BaseException e) {
            return null;
        }
    }

    /** Runs the request, handing its outcome to the callback. */
    public void start() {
        execute();
    }

    public R request() {
        return execute();
    }

    public R executeSync() {
        return execute();
    }

    /** The same as executeSync (the card tasks' callers use this name). */
    public R syncExecute() {
        return execute();
    }

    public R executeOrThrow() throws BaseException {
        HttpRequest<T> request = buildRequest();
        currentRequest = request;
        if (request == null) {
            throw new BaseException(-1, errorMessage);
        }
        HttpResponse<T> response = request.execute();
        lastResponse = response;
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
        LogUtil.error("request failed " + errorCode + " " + message + " code " + code + " " + resMessage);
        return false;
    }
}
