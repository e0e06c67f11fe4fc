package com.huawei.hwmbiz.setting.cache;

import android.app.Application;

import com.huawei.hwmbiz.login.model.config.UsgLoginConfiguration;
import com.huawei.hwmbiz.login.model.config.UsgLoginSwitchConfig;

/**
 * The last sign-in configuration the meeting service pushed, kept for this process.
 */
public class USGLoginConfigCache {
    private static volatile USGLoginConfigCache instance;

    private final UsgLoginSwitchConfig defaultSwitchConfig = new UsgLoginSwitchConfig();

    private volatile UsgLoginConfiguration configuration;

    private USGLoginConfigCache() {
    }

    public static USGLoginConfigCache getInstance(Application application) {
        if (instance == null) {
            synchronized (USGLoginConfigCache.class) {
                if (instance == null) {
                    instance = new USGLoginConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * The switches pushed last; the defaults until any configuration came.
     */
    public UsgLoginSwitchConfig getSwitchConfig() {
        return configuration == null ? defaultSwitchConfig : configuration.getSwitchConfig();
    }

    public UsgLoginSwitchConfig getDefaultSwitchConfig() {
        return defaultSwitchConfig;
    }

    public void setConfiguration(UsgLoginConfiguration configuration) {
        this.configuration = configuration;
    }
}
