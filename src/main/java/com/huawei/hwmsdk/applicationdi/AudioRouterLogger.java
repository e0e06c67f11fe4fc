/*
 * Adapts the audio router's logging interface onto the app's log output. The constructor looks up
 * the Foundation logger once and, if there is one, builds an AudioRouterLoggerHandler on its log
 * path. Each of the five level methods then sends the tag and message to that handler, or to the
 * HCLog method of the same level when no handler was built.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwrouter.audiorouter.IAudioRouterLogger;

public class AudioRouterLogger implements IAudioRouterLogger {
    private static final String TAG = "AudioRouterLogger";

    /**
     * Set only in the constructor and left null when Foundation has no logger, so the null checks
     * below pick the same route for this instance's whole life.
     */
    AudioRouterLoggerHandler audioRouterLoggerHandler;

    public AudioRouterLogger() {
        ILoggerHandle loggerHandle = Foundation.getLogger();
        if (loggerHandle != null) {
            // The handler is assigned before the init message is logged, so that line goes to the
            // handler rather than to HCLog.
            audioRouterLoggerHandler = new AudioRouterLoggerHandler(loggerHandle.getLogPath());
            i(TAG, "init AudioRouterLogger");
        }
    }

    @Override
    public void v(String tag, String msg) {
        if (audioRouterLoggerHandler != null) {
            audioRouterLoggerHandler.v(tag, msg);
        } else {
            HCLog.verbose(tag, msg);
        }
    }

    @Override
    public void d(String tag, String msg) {
        if (audioRouterLoggerHandler != null) {
            audioRouterLoggerHandler.d(tag, msg);
        } else {
            HCLog.debug(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (audioRouterLoggerHandler != null) {
            audioRouterLoggerHandler.i(tag, msg);
        } else {
            HCLog.info(tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg) {
        if (audioRouterLoggerHandler != null) {
            audioRouterLoggerHandler.w(tag, msg);
        } else {
            HCLog.warn(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (audioRouterLoggerHandler != null) {
            audioRouterLoggerHandler.e(tag, msg);
        } else {
            HCLog.error(tag, msg);
        }
    }
}
