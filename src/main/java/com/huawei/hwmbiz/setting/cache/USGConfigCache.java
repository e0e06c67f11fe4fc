package com.huawei.hwmbiz.setting.cache;

import android.app.Application;

import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmbiz.login.model.config.SwitchConfig;

/**
 * The last configuration the meeting service pushed, kept for this process.
 */
public class USGConfigCache {
    private static volatile USGConfigCache instance;

    private volatile Configuration configuration = new Configuration();

    private USGConfigCache() {
    }

    public static USGConfigCache getInstance(Application application) {
        if (instance == null) {
            synchronized (USGConfigCache.class) {
                if (instance == null) {
                    instance = new USGConfigCache();
                }
            }
        }
        return instance;
    }

    public SwitchConfig getSwitchConfig() {
        return configuration.getSwitchConfig();
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration == null ? new Configuration() : configuration;
    }
}
