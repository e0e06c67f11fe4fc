package com.huawei.welink.core.api.module;

import com.huawei.it.w3m.core.module.entity.LegoCombo;

import java.util.HashMap;
import java.util.Map;

/**
 * The tenant's module configuration (LegoCombo): the custom names of the modules it lists.
 */
public class ModuleApi {
    private static final ModuleApi INSTANCE = new ModuleApi();
    private final Map<String, LegoCombo.Module> modules = new HashMap<>();

    public static ModuleApi getInstance() {
        return INSTANCE;
    }

    public synchronized void putModule(LegoCombo.Module module) {
        modules.put(module.getAlias(), module);
    }

    /** The configured module of this alias; null when the configuration names none. */
    public synchronized LegoCombo.Module getModule(String alias) {
        return modules.get(alias);
    }
}
