package com.huawei.it.w3m.core.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.it.w3m.core.exception.BaseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The call type that retrofit interfaces of the app return (see RetrofitManager). execute() runs
 * it, in the background when async, and hands the result to the callback, on the main thread unless
 * told otherwise. A subclass may perform the request itself (perform).
 */
public class RetrofitCall<T> implements HttpCall<T> {
    private final Call<T> call;
    private boolean async;
    private boolean callbackOnMain = true;
    private HttpCallback<T> callback;

    public RetrofitCall(Call<T> call) {
        this.call = call;
    }

    protected RetrofitCall() {
        this(null);
    }

    @Override
    public RetrofitCall<T> setAsync(boolean async) {
        this.async = async;
        return this;
    }

    @Override
    public RetrofitCall<T> setCallbackOnMain(boolean callbackOnMain) {
        this.callbackOnMain = callbackOnMain;
        return this;
    }

    public RetrofitCall<T> setCallbackOnMainThread(boolean callbackOnMain) {
        return setCallbackOnMain(callbackOnMain);
    }

    /**
     * A call whose page shows its loading runs in the background meanwhile.
     */
    public RetrofitCall<T> setShowLoading(boolean showLoading) {
        if (showLoading) {
            async = true;
        }
        return this;
    }

    /**
     * A silent call tells the user nothing itself; this layer shows nothing, so it changes nothing.
     */
    public RetrofitCall<T> setSilent(boolean silent) {
        return this;
    }

    @Override
    public RetrofitCall<T> setCallback(HttpCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void enqueue(HttpCallback<T> callback) {
        setCallback(callback).setAsync(true).execute();
    }

    /**
     * Runs the call in the background with the callback set before.
     */
    public void enqueue() {
        start();
    }

    /**
     * Runs the call in the background.
     */
    public void start() {
        setAsync(true).execute();
    }

    @Override
    public HttpResponse<T> execute() {
        if (async) {
            new Thread(this::send, "HttpCall").start();
            return null;
        }
        return send();
    }

    /**
     * Runs the request on the calling thread and delivers its result to the callback.
     */
    public HttpResponse<T> send() {
        HttpResponse<T> result = perform();
        if (callback != null) {
            Runnable task = () -> {
                if (result.getException() != null) {
                    callback.onFailure(result.getException());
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
        return result;
    }

    protected HttpResponse<T> perform() {
        try {
            Response<T> response = call.execute();
            BaseException error = response.isSuccessful() ? null : new BaseException(response.code(), response.message());
            return new HttpResponse<>(response, error);
        } catch (IOException | RuntimeException e) {
            return new HttpResponse<>(-1, null, new BaseException(-1, String.valueOf(e.getMessage())));
        }
    }
}
