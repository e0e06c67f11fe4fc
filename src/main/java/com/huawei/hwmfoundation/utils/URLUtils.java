package com.huawei.hwmfoundation.utils;

import android.net.Uri;

import com.huawei.hwmlogger.HCLog;

/**
 * URL helpers that never throw on malformed input.
 */
public class URLUtils {
    private static final String TAG = "URLUtils";

    /**
     * The query parameter's value, or null when the URI is opaque, malformed or lacks it.
     */
    public static String getQueryParameterSafe(Uri uri, String key) {
        if (uri == null || key == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            HCLog.error(TAG, "getQueryParameter failed: " + e.getMessage());
            return null;
        }
    }
}
