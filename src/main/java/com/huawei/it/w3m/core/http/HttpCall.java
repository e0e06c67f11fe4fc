package com.huawei.it.w3m.core.http;

/**
 * 一次可执行的 HTTP 调用
 *
 * @param <T> 应答体类型
 */
public interface HttpCall<T> {
    /**
     * 同步执行；网络错误不抛出，记录在应答的 exception 中
     *
     * @return 应答
     */
    HttpResponse<T> execute();
}
