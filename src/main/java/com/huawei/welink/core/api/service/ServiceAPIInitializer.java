package com.huawei.welink.core.api.service;

import com.huawei.welink.core.api.AppSettingsCloudInitializer;

/**
 * The service APIs: the cloud settings.
 */
public class ServiceAPIInitializer {
    public static void init() {
        AppSettingsCloudInitializer.init();
    }
}
