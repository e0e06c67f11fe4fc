package com.huawei.works.contact.util;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;

/**
 * Whether the user may use a feature: the platform holds the bundle of that alias (welink.wirelessdisplay ...).
 */
public final class PermissionUtil2 {
    private PermissionUtil2() {
    }

    public static boolean hasPermission(String permission) {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        return platform != null && platform.isContainBundleAlias(permission);
    }

    /** Whether the module (bundle alias) is there and grants the feature (checked as "module.feature"). */
    public static boolean hasPermission(String bundleAlias, String feature) {
        return hasPermission(bundleAlias) && hasPermission(bundleAlias + "." + feature);
    }
}
