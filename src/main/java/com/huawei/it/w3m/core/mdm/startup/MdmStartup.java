package com.huawei.it.w3m.core.mdm.startup;

import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Starts the security features once MDM is up: the security module (app lock, screenshot audit,
 * complaint) is loaded.
 */
public class MdmStartup {
    public static void startSecurity() {
        ModuleInjector.getInstance().inject("welink.security");
    }
}
