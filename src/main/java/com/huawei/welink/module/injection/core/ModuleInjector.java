package com.huawei.welink.module.injection.core;

import com.huawei.welink.module.api.BaseModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Modules by alias. Every module is in this APK, so injecting one loads it once (its pages reach
 * the router) and nothing more.
 */
public final class ModuleInjector {
    private static final ModuleInjector INSTANCE = new ModuleInjector();
    private final Map<String, BaseModule> modules = new HashMap<>();
    private final Map<String, Boolean> loaded = new HashMap<>();

    public static ModuleInjector getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String alias, BaseModule module) {
        modules.put(alias, module);
    }

    /** Loads the module of this alias if it is registered and not loaded yet. */
    public synchronized void inject(String alias) {
        BaseModule module = modules.get(alias);
        if (module != null && loaded.put(alias, Boolean.TRUE) == null) {
            module.load(alias);
        }
    }
}
