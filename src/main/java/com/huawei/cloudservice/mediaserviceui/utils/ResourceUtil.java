package com.huawei.cloudservice.mediaserviceui.utils;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The app's strings, for code that holds no context.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return WelinkCoreApi.getContext().getApplicationContext().getString(resId);
    }

    public static String getFormatString(int resId, Object... args) {
        return WelinkCoreApi.getContext().getApplicationContext().getString(resId, args);
    }
}
