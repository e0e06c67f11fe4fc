package com.huawei.it.w3m.core.http;

import okhttp3.Call;

/**
 * The app's HTTP client for code that only makes calls (such as the image loader).
 */
public class HttpClientProvider {
    /**
     * The client of HttpServiceFactory, so its certificates and settings apply.
     */
    public static Call.Factory getCallFactory() {
        return HttpServiceFactory.getInstance().getClient();
    }
}
