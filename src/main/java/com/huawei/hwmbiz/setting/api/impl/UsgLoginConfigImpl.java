package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.login.model.config.UsgLoginConfiguration;
import com.huawei.hwmbiz.setting.cache.USGLoginConfigCache;

import io.reactivex.rxjava3.core.Observable;

/**
 * Takes the sign-in configuration the meeting service pushes into the cache the app reads.
 */
public class UsgLoginConfigImpl {
    private static volatile UsgLoginConfigImpl instance;

    private final Application application;

    private UsgLoginConfigImpl(Application application) {
        this.application = application;
    }

    public static UsgLoginConfigImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (UsgLoginConfigImpl.class) {
                if (instance == null) {
                    instance = new UsgLoginConfigImpl(application);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the configuration; answers true once it is in the cache.
     */
    public Observable<Boolean> dealWithUsgConfig(UsgLoginConfiguration configuration) {
        return Observable.fromCallable(() -> {
            USGLoginConfigCache.getInstance(application).setConfiguration(configuration);
            return true;
        });
    }
}
