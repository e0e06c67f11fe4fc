package com.huawei.hwmbiz.impl;

import android.app.Application;

/**
 * The business SDK's open API, one for the application.
 */
public class BizOpenApiImpl {
    private static volatile BizOpenApiImpl instance;

    private final Application application;

    private BizOpenApiImpl(Application application) {
        this.application = application;
    }

    public static BizOpenApiImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (BizOpenApiImpl.class) {
                if (instance == null) {
                    instance = new BizOpenApiImpl(application);
                }
            }
        }
        return instance;
    }
}
