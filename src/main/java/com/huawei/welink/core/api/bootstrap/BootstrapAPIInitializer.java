package com.huawei.welink.core.api.bootstrap;

import android.app.Application;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemManager;

/**
 * First of the core API groups: starts tracking the app's screens (foreground, exit).
 */
public class BootstrapAPIInitializer {
    private static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }
        SystemManager.init((Application) AppContextHolder.getApplicationContext());
        initialized = true;
    }
}
