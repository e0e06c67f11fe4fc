package com.huawei.it.w3m.core.mdm.utils;

import android.os.Build;

/**
 * What the device's system allows MDM to do.
 */
public class MDMSystemUtil {
    /**
     * Whether the secure chip's trusted environment may be started off the main thread (Android 8 and later).
     */
    public static boolean isSupportChipMDMTeeOnSubThread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
