package com.huawei.hwrouter.audiorouter;

import android.util.Log;

/**
 * The audio router's log: the logger set by HWAudioManager.setLogger, else android.util.Log.
 */
final class LogUI {
    private static IAudioRouterLogger logger;

    private LogUI() {
    }

    static void init(IAudioRouterLogger audioRouterLogger) {
        logger = audioRouterLogger;
    }

    static void i(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    static void e(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
