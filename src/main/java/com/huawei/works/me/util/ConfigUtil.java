package com.huawei.works.me.util;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Build facts the "me" screens branch on.
 */
public class ConfigUtil {
    public static boolean isIntranet() {
        return WelinkCoreApi.getInstance().isIntranet();
    }

    /**
     * The me module's rules are in force in this build (a shared code lasts at least a day).
     */
    public static boolean isEnabled() {
        return true;
    }
}
