package com.huawei.it.w3m.core.http;

/**
 * Hands out the REST interfaces of the app's gateway, built by HttpManager.
 */
public class HttpServiceFactory {
    private static final HttpServiceFactory INSTANCE = new HttpServiceFactory();

    public static HttpServiceFactory getInstance() {
        return INSTANCE;
    }

    public <S> S create(Class<S> service) {
        return HttpManager.getInstance().create(service);
    }
}
