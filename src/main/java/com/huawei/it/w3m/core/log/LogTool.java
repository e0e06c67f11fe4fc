package com.huawei.it.w3m.core.log;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Log helpers for code that writes next to the log folder.
 */
public class LogTool {
    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    /**
     * The folder that holds the log folder (the app's files directory).
     */
    public static String getLogRootPath() {
        return AppContextHolder.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
