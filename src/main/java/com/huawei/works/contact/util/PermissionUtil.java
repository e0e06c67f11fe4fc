package com.huawei.works.contact.util;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;

/**
 * Whether the user may use a feature: the platform holds the bundle of that alias (welink.wirelessdisplay ...).
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermission(String permission) {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        return platform != null && platform.isContainBundleAlias(permission);
    }

    /** Whether the platform grants the feature (a permission) of the module (bundle alias). */
    public static boolean hasPermission(String bundleAlias, String feature) {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        return platform != null && platform.isContainBundleAlias(feature, bundleAlias);
    }
}
