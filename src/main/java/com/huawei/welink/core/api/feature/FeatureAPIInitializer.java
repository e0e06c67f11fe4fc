package com.huawei.welink.core.api.feature;

import com.huawei.it.w3m.core.mdm.MDMAPIInitializer;

/**
 * The feature APIs: the MDM services (and with them the platform adapter).
 */
public class FeatureAPIInitializer {
    public static void init() {
        MDMAPIInitializer.init();
    }
}
