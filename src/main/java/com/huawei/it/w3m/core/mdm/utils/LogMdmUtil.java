package com.huawei.it.w3m.core.mdm.utils;

import com.huawei.it.w3m.core.log.LogPath;
import com.huawei.it.w3m.core.log.Logger;

/**
 * The security (MDM) code's log, tagged "MDM-" in the app's log.
 */
public class LogMdmUtil {
    private static final String PREFIX = "MDM-";

    public static void v(String tag, String msg) {
        Logger.debug(PREFIX + tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger.debug(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.info(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.warn(PREFIX + tag, msg);
    }

    public static void i(String msg) {
        Logger.info(PREFIX, msg);
    }

    public static void e(String msg) {
        Logger.error(PREFIX, msg);
    }

    public static void e(Throwable t) {
        Logger.error(PREFIX, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Logger.error(PREFIX + tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Logger.error(PREFIX + tag, msg);
    }

    /**
     * The folder the security SDKs write their own logs under.
     */
    public static String getLogDirPath() {
        return LogPath.getLogDir();
    }
}
