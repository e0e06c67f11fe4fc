package com.huawei.framework.access.core.gateway;

import com.huawei.toast.ToastBuilder;

/**
 * Told when the gateway answered "too many requests" (HTTP 429); the user is asked to try later.
 */
public class RequestLimitHandler {
    private static final RequestLimitHandler INSTANCE = new RequestLimitHandler();

    public static RequestLimitHandler getInstance() {
        return INSTANCE;
    }

    public void onTooManyRequests() {
        ToastBuilder.getInstance().showError429();
    }
}
