package com.huawei.it.w3m.core.http;

/**
 * 一次可执行的 HTTP 调用
 *
 * @param <T> 应答体类型
 */
public interface HttpCall<T> {
    /**
     * 执行；同步时网络错误不抛出，记录在应答的 exception 中。异步时在后台线程执行并返回 null，结果交给 callback
     *
     * @return 应答
     */
    HttpResponse<T> execute();

    /**
     * Whether execute runs in the background (callers that set a callback).
     */
    HttpCall<T> setAsync(boolean async);

    /**
     * Whether the callback runs on the main thread.
     */
    HttpCall<T> setCallbackOnMain(boolean callbackOnMain);

    HttpCall<T> setCallback(HttpCallback<T> callback);

    /**
     * Runs the call in the background and hands its result to the callback.
     */
    void enqueue(HttpCallback<T> callback);
}
