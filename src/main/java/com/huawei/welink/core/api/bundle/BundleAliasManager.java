package com.huawei.welink.core.api.bundle;

import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Which modules (bundle aliases) this app holds.
 */
public class BundleAliasManager {
    private static final BundleAliasManager INSTANCE = new BundleAliasManager();

    public static BundleAliasManager getInstance() {
        return INSTANCE;
    }

    public boolean isContainBundleAlias(String alias) {
        return ModuleInjector.getInstance().hasModule(alias);
    }

    /**
     * Whether the module of resourceCode is held; the permission is granted to every held module.
     */
    public boolean isContainBundleAlias(String permission, String resourceCode) {
        return isContainBundleAlias(resourceCode);
    }
}
