package com.huawei.welink.core.api.module;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * The module API: reads the modules the manifest declares.
 */
public class ModuleAPIInitializer {
    private static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        ModuleInjector.getInstance().init(AppContextHolder.getApplicationContext());
        initialized = true;
    }
}
