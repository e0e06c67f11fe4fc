// Stand-in for the meeting IM SDK (in-meeting chat client): keeps whether it was started and with what.
package com.huawei.imsdk;

import android.content.Context;

public final class HwMClient {
    private static final HwMClient INSTANCE = new HwMClient();

    private boolean initialized;

    private String logPath;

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

    public synchronized boolean isInitialized() {
        return initialized;
    }
}
