package com.huawei.welink.core.api.log;

import com.huawei.it.w3m.core.log.LogPath;
import com.huawei.it.w3m.core.log.Logger;

/**
 * The log as the modules reach it: WelinkLogger.getInstance().i(tag, msg).
 */
public class WelinkLogger {
    private static final WelinkLogger INSTANCE = new WelinkLogger();

    public static WelinkLogger getInstance() {
        return INSTANCE;
    }

    public static WelinkLogger instance() {
        return INSTANCE;
    }

    public void init() {
        LogPath.getLogDir();
    }

    public String getLogDir() {
        return LogPath.getLogDir();
    }

    public void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public void i(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public void w(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        Logger.error(tag, msg, t);
    }

    public void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    /**
     * Whether debug logging is on (log tag "WeLink" set to DEBUG).
     */
    public boolean isLogEnabled() {
        return android.util.Log.isLoggable("WeLink", android.util.Log.DEBUG);
    }
}
