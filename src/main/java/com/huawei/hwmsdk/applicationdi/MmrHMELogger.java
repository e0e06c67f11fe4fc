/*
 * A second LogUtils.Logger for the com.huawei.media.video library, built like HMELogger. A handler
 * created from the Foundation logger's path takes debug, error and info calls, and HCLog at the
 * matching level takes them when Foundation returns no logger.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmlogger.HCLog;
import com.huawei.media.video.LogUtils;

public class MmrHMELogger implements LogUtils.Logger {
    private static final String TAG = "MmrHMELogger";
    HMELoggerHandler hmeLoggerHandler;

    public MmrHMELogger() {
        ILoggerHandle loggerHandle = Foundation.getLogger();
        if (loggerHandle != null) {
            // Each instance creates its own HMELoggerHandler. It is assigned before the init
            // message, so that message reaches the handler; when Foundation has no logger, nothing
            // is logged at construction.
            hmeLoggerHandler = new HMELoggerHandler(loggerHandle.getLogPath());
            i(TAG, "init MmrHMELogger");
        }
    }

    @Override
    public void d(String tag, String msg) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.d(tag, msg);
        } else {
            HCLog.debug(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.e(tag, msg);
        } else {
            HCLog.error(tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (hmeLoggerHandler != null) {
            hmeLoggerHandler.i(tag, msg);
        } else {
            HCLog.info(tag, msg);
        }
    }
}
