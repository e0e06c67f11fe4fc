package com.huawei.works.me.util;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Build facts the "me" screens branch on.
 */
public class ConfigUtil {
    public static boolean isIntranet() {
        return WelinkCoreApi.getInstance().isIntranet();
    }
}
