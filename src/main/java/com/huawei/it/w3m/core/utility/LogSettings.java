package com.huawei.it.w3m.core.utility;

import android.text.TextUtils;

import com.huawei.it.w3m.core.log.LogPath;

/**
 * Whether the app writes its logs: it does while it has a log folder.
 */
public final class LogSettings {
    private LogSettings() {
    }

    public static boolean isEnabled() {
        return !TextUtils.isEmpty(LogPath.getLogDir());
    }
}
