package com.huawei.welink.core.api.extension;

import com.huawei.welink.security.mdmadaptercloud.CoreAdapterInitializer;

/**
 * The extension API: the core adapter through which modules reach the platform.
 */
public class ExtensionAPIInitializer {
    public static void init() {
        CoreAdapterInitializer.init();
    }
}
