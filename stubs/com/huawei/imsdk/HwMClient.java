// Stand-in for the meeting IM SDK (in-meeting chat client): keeps whether it was started and with what.
package com.huawei.imsdk;

import android.content.Context;

public final class HwMClient {
    private static final HwMClient INSTANCE = new HwMClient();

    private boolean initialized;

    private String logPath;

    private static int loggerLevel;

    private static String loggerPath;

    private HwMClient() {
    }

    public static HwMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the chat client; its log goes to logPath. Answers whether it is running.
     */
    public synchronized boolean hwMInit(Context context, int logLevel, String logPath, boolean isEncrypt, int maxLogSize) {
        if (context == null || logPath == null || logPath.isEmpty()) {
            return false;
        }
        this.logPath = logPath;
        initialized = true;
        return true;
    }

    /**
     * Sets the chat client's log level and file, before or after it is started.
     */
    public static synchronized void hwMInitLogger(int level, String path) {
        loggerLevel = level;
        loggerPath = path;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
