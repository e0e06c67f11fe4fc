package com.huawei.it.w3m.core.utility;

import android.app.Activity;

import com.huawei.coreadapter.CoreAdapter;

/**
 * Opens the scanner (the scan module's page ui://welink.scan).
 */
public final class ScanUtils {
    private ScanUtils() {
    }

    /** fromH5: whether an H5 page asked for the scan (its result then goes back to it). */
    public static void startScan(Activity activity, boolean fromH5) {
        try {
            CoreAdapter.wePlatformAPI().openUri(activity, "ui://welink.scan?fromH5=" + fromH5);
        } catch (Exception e) {
            android.util.Log.e("ScanUtils", "no scanner: " + e);
        }
    }
}
