/*
 * Plugs the com.huawei.media.video LogUtils.Logger into the app's logging. When Foundation
 * provides a logger at construction, debug, error and info calls go to an HMELoggerHandler built
 * on its log path; otherwise they go to HCLog at the matching level.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmlogger.HCLog;
import com.huawei.media.video.LogUtils;

public class HMELogger implements LogUtils.Logger {

    /**
     * Null when Foundation had no logger at construction. It is never set later, so such an
     * instance uses HCLog for good.
     */
    HMELoggerHandler hmeLoggerHandler;

    public HMELogger() {
        ILoggerHandle loggerHandle = Foundation.getLogger();
        if (loggerHandle != null) {
            hmeLoggerHandler = new HMELoggerHandler(loggerHandle.getLogPath());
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
