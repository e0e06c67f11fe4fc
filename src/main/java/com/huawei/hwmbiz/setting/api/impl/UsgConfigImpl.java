package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;

import io.reactivex.rxjava3.core.Observable;

/**
 * Takes the configuration the meeting service pushes into the cache the app reads.
 */
public class UsgConfigImpl {
    private static volatile UsgConfigImpl instance;

    private final Application application;

    private UsgConfigImpl(Application application) {
        this.application = application;
    }

    public static UsgConfigImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (UsgConfigImpl.class) {
                if (instance == null) {
                    instance = new UsgConfigImpl(application);
                }
            }
        }
        return instance;
    }

    /**
     * The longest chat message the meeting service allows, in characters; 0 when it sets none.
     */
    public Observable<Integer> getImTextLimit() {
        return Observable.fromCallable(() -> {
            com.huawei.hwmbiz.login.model.config.SwitchConfig config =
                    USGConfigCache.getInstance(application).getSwitchConfig();
            return config == null ? 0 : config.getImTextLimit();
        });
    }

    /**
     * Keeps the configuration; answers true once it is in the cache.
     */
    public Observable<Boolean> dealWithUsgConfig(Configuration configuration) {
        return Observable.fromCallable(() -> {
            USGConfigCache.getInstance(application).setConfiguration(configuration);
            return true;
        });
    }

    public Observable<Integer> getHarmonyContinuationSwitch() {
        return Observable.fromCallable(() -> USGConfigCache.getInstance(application).getSwitchConfig()
                .getHarmonyContinuationSwitch());
    }
}
