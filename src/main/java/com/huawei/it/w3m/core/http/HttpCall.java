package com.huawei.it.w3m.core.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.it.w3m.core.exception.BaseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request built by a retrofit interface. execute() runs it, on a background thread when async
 * (the default), and hands the result to the callback, on the main thread when asked to.
 */
public class HttpCall<T> {
    private final Call<T> call;
    private boolean async = true;
    private boolean callbackOnMain;
    private HttpCallback<T> callback;

    public HttpCall(Call<T> call) {
        this.call = call;
    }

    public HttpCall<T> setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public HttpCall<T> setCallbackOnMain(boolean callbackOnMain) {
        this.callbackOnMain = callbackOnMain;
        return this;
    }

    public HttpCall<T> setCallback(HttpCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void enqueue(HttpCallback<T> callback) {
        setCallback(callback).execute();
    }

    public void execute() {
        if (async) {
            new Thread(this::send, "HttpCall").start();
        } else {
            send();
        }
    }

    /**
     * Runs the request on the calling thread and delivers its result.
     */
    public HttpResponse<T> send() {
        HttpResponse<T> result = null;
        BaseException error;
        try {
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                result = new HttpResponse<>(response.code(), response.body());
                error = null;
            } else {
                error = new BaseException(response.code(), response.message());
            }
        } catch (IOException | RuntimeException e) {
            error = new BaseException(-1, String.valueOf(e.getMessage()));
        }
        deliver(result, error);
        return result;
    }

    private void deliver(HttpResponse<T> result, BaseException error) {
        if (callback == null) {
            return;
        }
        Runnable task = () -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onResponse(result);
            }
        };
        if (callbackOnMain && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            task.run();
        }
    }
}
