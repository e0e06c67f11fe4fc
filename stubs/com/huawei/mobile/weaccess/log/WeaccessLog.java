// Stand-in for the WeAccess SDK's log: its level and its lines, written to Android's log.
package com.huawei.mobile.weaccess.log;

import ch.qos.logback.classic.Level;

public class WeaccessLog {
    private static Level level = Level.INFO;

    public static void setWeAccessLogLevel(Level newLevel) {
        level = newLevel;
    }

    public static void warn(String tag, String msg) {
        if (level.levelInt <= Level.WARN_INT) {
            android.util.Log.w(tag, msg);
        }
    }
}
