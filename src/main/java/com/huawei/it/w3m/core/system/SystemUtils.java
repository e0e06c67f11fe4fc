package com.huawei.it.w3m.core.system;

import android.content.res.Configuration;

/**
 * Facts about the device.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /**
     * A tablet: its smaller side is at least 600 dp.
     */
    public static boolean isTablet() {
        Configuration configuration = AppContextHolder.getApplicationContext().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }
}
