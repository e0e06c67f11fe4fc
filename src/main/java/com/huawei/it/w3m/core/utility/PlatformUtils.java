package com.huawei.it.w3m.core.utility;

/**
 * Platform feature switches of the app.
 */
public class PlatformUtils {
    /** Whether the platform's optional feature set is on; the app turns none on. */
    public static boolean isFeatureEnabled() {
        return false;
    }
}
