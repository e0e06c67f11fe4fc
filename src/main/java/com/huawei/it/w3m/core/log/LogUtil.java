package com.huawei.it.w3m.core.log;

/**
 * Sets up the app's logging at start: the log folder is made ready once, before other start-up code logs.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        Logger.info(TAG, "log folder " + LogPath.getLogDir());
        initialized = true;
    }
}
