package com.huawei.it.w3m.core.http;

/**
 * HTTP 服务入口，与 HttpServiceFactory 共用同一客户端
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return HttpServiceFactory.getInstance().create(service);
    }

    /**
     * The service over the shared client; its requests time out as that client's do.
     */
    public <T> T create(Class<T> service, long timeoutMillis) {
        return create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }
}
